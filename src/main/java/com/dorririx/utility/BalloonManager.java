/*
 * Shows text balloon popups anchored to a view. It counts how many times showOnce has displayed
 * each text, keyed by the text itself, in the private "balloons" preferences. showOnce skips the
 * popup once that count reaches showCount, so a text can appear up to ten times; show ignores the
 * count. resetAll clears every count.
 */
package com.dorririx.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;
import android.view.View;

import com.dorririx.widget.TextBalloonPopup;

public class BalloonManager {
	
	private Context mContext;
	private SharedPreferences mSharedPreferences;
	/**
	 * This is the number of showOnce displays after which a text counts as seen. Counts 0 to 9
	 * still display, and 10 stops it.
	 */
	private static final int showCount = 10;
	
	public BalloonManager(Context context) {
		mContext = context;
		mSharedPreferences = context.getSharedPreferences("balloons", Context.MODE_PRIVATE);
	}
	
	public void showOnce(Context context, View anchor, String text, boolean indicatorVisible) {
		Log.v("BalloonManager", "Show balloon once request : " + text);
		if (!isSeen(text) && anchor != null) {
			Log.v("BalloonManager", "First time, show it");
			TextBalloonPopup tbp = new TextBalloonPopup(mContext);
			tbp.setText(text);
			try {
				tbp.show(anchor, indicatorVisible);
				// The count rises only when show did not throw, so a failed display is tried again
				// on the next request.
				setSeen(text);
			} catch (Exception e) {
				Log.v("BalloonManager", "Got exception from TextBalloonPopup.show()");
				Log.v("BalloonManager", String.valueOf(e.getMessage()));
			}
		}
	}

	public void showOnce(Context context, View anchor, String text) {
		showOnce(context, anchor, text, true);
	}

	public void show(Context context, View anchor, String text, boolean indicatorVisible) {
		Log.v("BalloonManager", "Show balloon once request");
		TextBalloonPopup tbp = new TextBalloonPopup(mContext);
		tbp.setText(text);
		try {
			tbp.show(anchor, indicatorVisible);
		} catch (Exception e) {
			Log.v("BalloonManager", "Got exception from TextBalloonPopup.show()");
			Log.v("BalloonManager", String.valueOf(e.getMessage()));
		}
	}
	
	public void show(Context context, View anchor, String text) {
		show(context, anchor, text, true);
	}
	
	protected boolean isSeen(String text) {
	    // A text with no stored key reads as 0, so it has never been seen and will show.
	    if(mSharedPreferences.getInt(text, 0) >= showCount)
	    	return true;
	    else
	    	return false;
	}
	
	protected void setSeen(String text) {
	    // This increments the stored count, and commit writes it before returning, so the next
	    // isSeen call sees the new value.
	    int num = mSharedPreferences.getInt(text, 0) + 1;
		Editor editor = mSharedPreferences.edit();
        editor.putInt(text, num);
        editor.commit();
	}
	
	public void resetAll() {
        Editor editor = mSharedPreferences.edit();
        // This removes every text's count, so all balloons become eligible for showOnce again.
        editor.clear();
        editor.commit();
	}

}
