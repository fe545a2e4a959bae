package com.dorririx.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dorririx.memorablepictures.R;

/**
 * A balloon shown beside an anchor view, with a layout of its own as content; a touch closes it.
 */
public abstract class AbstractBalloonPopup {

	protected Context mContext;
	protected int mContentViewId;
	protected View mRootView;

	public AbstractBalloonPopup(Context context, int layout) {
		mContext = context;
		mContentViewId = layout;
		// It is inflated with no parent, so the layout's own root layout parameters are ignored.
		mRootView = LayoutInflater.from(context).inflate(layout, null);
	}

	/**
	 * Shows the balloon below anchor, with a pointer up toward it when indicatorVisible; throws
	 * when anchor is in no window.
	 */
	public void show(View anchor, boolean indicatorVisible) {
		LinearLayout frame = new LinearLayout(mContext);
		frame.setOrientation(LinearLayout.VERTICAL);
		// The pointer goes above the content because the balloon drops below the anchor, so it
		// points up at it.
		if (indicatorVisible) {
			ImageView pointer = new ImageView(mContext);
			pointer.setImageResource(R.drawable.balloon_pointer);
			frame.addView(pointer);
		}
		frame.addView(mRootView);

		final PopupWindow window = new PopupWindow(frame, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background lets touches outside the balloon reach the interceptor too.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setOutsideTouchable(true);
		// Any touch, inside or outside, closes the balloon and is consumed, so views in the
		// content never receive touches.
		window.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				window.dismiss();
				return true;
			}
		});
		// The balloon is placed under the anchor's lower-left corner.
		window.showAsDropDown(anchor);
	}
}
