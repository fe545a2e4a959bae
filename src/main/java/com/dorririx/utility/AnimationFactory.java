package com.dorririx.utility;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Press animations of FlexiButton; each call gives a new set, so that a listener set on one does
 * not reach the others.
 */
public class AnimationFactory {

	private static final float PRESSED_SCALE = 0.92f;
	private static final long DURATION = 100;

	/**
	 * A short shrink when the button is pressed.
	 */
	public static AnimationSet getPressDown() {
		return getScale(1f, PRESSED_SCALE);
	}

	/**
	 * The return to full size when the button is released.
	 */
	public static AnimationSet getPressUp() {
		return getScale(PRESSED_SCALE, 1f);
	}

	private static AnimationSet getScale(float from, float to) {
		AnimationSet set = new AnimationSet(true);
		// The pivot at 0.5 of the view's own size shrinks the button toward its centre; at 0.92 a
		// 100 px button becomes 92 px.
		ScaleAnimation scale = new ScaleAnimation(from, to, from, to,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(DURATION);
		set.addAnimation(scale);
		// fillAfter holds the pressed size after the 100 ms shrink, until the release animation
		// replaces it.
		set.setFillAfter(true);
		return set;
	}
}
