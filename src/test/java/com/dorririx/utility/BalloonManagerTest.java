/*
 * Robolectric test of BalloonManager's show limits: showOnce draws nothing without an anchor,
 * shows the same text as a new popup ten times and then stops, show ignores that limit, resetAll
 * restarts the count, and a touch on the popup closes it.
 */
package com.dorririx.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorririx.memorablepictures.R;
import com.dorririx.memorablepictures.screen.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BalloonManagerTest {

	/**
	 * The application shadow keeps the most recently created popup, so comparing it before and
	 * after a call tells whether that call opened a new one.
	 */
	private static PopupWindow latest() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void showOnceShowsTheSameTextTenTimesAtMost() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		View anchor = home.findViewById(R.id.tehran_a_btn);
		BalloonManager balloons = new BalloonManager(home);

		balloons.showOnce(home, null, "آلبوم رایگان");
		// No popup exists yet in this test, so null proves the anchorless call showed nothing.
		assertNull(latest());
		for (int i = 0; i < 10; i++) {
			PopupWindow before = latest();
			balloons.showOnce(home, anchor, "آلبوم رایگان");
			assertNotSame(before, latest());
			assertTrue(latest().isShowing());
		}
		View content = latest().getContentView();
		assertEquals("آلبوم رایگان", ((TextView) content.findViewById(R.id.text_balloon)).getText().toString());
		// the pointer above the text
		assertEquals(2, ((ViewGroup) content).getChildCount());

		PopupWindow tenth = latest();
		// The eleventh showOnce for the same text must open no popup, leaving the tenth as the
		// latest.
		balloons.showOnce(home, anchor, "آلبوم رایگان");
		assertSame(tenth, latest());

		// Passing false gives a content view with a single child, so no pointer is drawn.
		balloons.show(home, anchor, "آلبوم رایگان", false);
		assertNotSame(tenth, latest());
		assertEquals(1, ((ViewGroup) latest().getContentView()).getChildCount());

		// After resetAll the count starts over, so the same text opens a popup again.
		balloons.resetAll();
		PopupWindow shown = latest();
		balloons.showOnce(home, anchor, "آلبوم رایگان");
		assertNotSame(shown, latest());

		// A single down event on the popup's root view is enough to close it.
		long t = SystemClock.uptimeMillis();
		latest().getContentView().getRootView()
				.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(latest().isShowing());
	}
}
