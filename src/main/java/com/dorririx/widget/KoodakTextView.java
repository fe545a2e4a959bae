/*
 * A TextView that draws its text with the Koodak font from the app's assets; every constructor
 * applies it through init.
 */
package com.dorririx.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class KoodakTextView extends TextView {

	public KoodakTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public KoodakTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public KoodakTextView(Context context) {
		super(context);
		init();
	}

	protected void init() {
		// Skipping this in the layout editor's preview leaves the default typeface there.
		if(!isInEditMode()) {
			Typeface face = Typeface.createFromAsset(getContext().getAssets(), "font/KOODAKB.TTF");
			setTypeface(face);
		}
	}
}
