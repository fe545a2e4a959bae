/*
 * A LinearLayout that acts as an animated button. Pressing plays a press-down animation, and
 * releasing plays a press-up animation. The caller's click listener runs only when that press-up
 * animation ends. The view registers itself as click and touch listener through super and
 * overrides setOnClickListener to store the caller's listener instead. A release outside the
 * bounds, a cancel, or an outside touch plays a separate press-up copy that carries no listener,
 * so no click is delivered.
 */
package com.dorririx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.dorririx.utility.AnimationFactory;

public class FlexiButton extends LinearLayout implements View.OnClickListener,
		View.OnTouchListener, Animation.AnimationListener {

	private AnimationSet animationPressDown;
	private AnimationSet animationPressUp;
	private AnimationSet animationPressUpCancel;
	View.OnClickListener realListener;

	public FlexiButton(Context context) {
		super(context);
		// This calls super because the overridden method would only store the listener.
		// Registering a click listener also makes the view clickable.
		super.setOnClickListener(this);
		animationPressDown = AnimationFactory.getPressDown();
		animationPressUp = AnimationFactory.getPressUp();
		// This is a second press-up instance without an animation listener, so a cancelled press
		// animates back without firing a click.
		animationPressUpCancel = AnimationFactory.getPressUp();
		animationPressUp.setAnimationListener(this);
		super.setOnTouchListener(this);
	}

	public FlexiButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnClickListener(this);
		animationPressDown = AnimationFactory.getPressDown();
		animationPressUp = AnimationFactory.getPressUp();
		animationPressUpCancel = AnimationFactory.getPressUp();
		animationPressUp.setAnimationListener(this);
		super.setOnTouchListener(this);
	}

	@Override
	public void onClick(View v) {
	}

	// OnTouchListener
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.startAnimation(animationPressDown);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Coordinates are relative to this view. For example, with width 200, x = -5 or x =
			// 210 counts as released outside.
			if (event.getX() < 0 || event.getY() < 0
					|| event.getX() > this.getWidth()
					|| event.getY() > getHeight()) {
				startAnimation(animationPressUpCancel);
			} else {
				this.startAnimation(animationPressUp);
			}
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			startAnimation(animationPressUpCancel);
		}

		// Returning false lets the view's normal touch handling continue.
		return false;
	}

	// Override setOnClickListener to distinguish events and launch listeners at
	// the end
	// of animation
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		// The listener is only stored here. Passing null stops click delivery.
		realListener = l;
	}

	// AnimationListener
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// now launch the real listeners
		if (realListener != null)
			realListener.onClick(this);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
