/*
 * Drives the rating prompt end to end. The launch counter in the apprater preferences decides on
 * which home screen launch the first dialog starts. A rating given there leads to either the
 * share-and-rate dialog or the feedback dialog. Each test seeds the counter, launches, and then
 * builds the next activity from the very intent the previous one started.
 */
package com.dorririx.commonscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RatingBar;

import com.dorririx.memorablepictures.R;
import com.dorririx.memorablepictures.screen.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
	}

	/** Launches the app and gives what it started, or null. */
	private static Intent launch() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		return shadowOf(home).getNextStartedActivity();
	}

	/** Launches the app a tenth time and gives the rating dialog it opens. */
	private static AppRaterFirstDialogActivity tenthLaunch() {
		// With nine launches recorded, the next launch is the tenth, which starts the first
		// dialog; that intent is then used to build it.
		prefs().edit().putLong("launch_count", 9).commit();
		return Robolectric.buildActivity(AppRaterFirstDialogActivity.class, launch()).setup().get();
	}

	private static <T extends Activity> T startNext(Activity from, Class<T> expected) {
		// The next started intent must name the expected class before an activity is built from
		// it.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	@Test
	public void theTenthLaunchAsksForARatingUntilOneIsGiven() {
		prefs().edit().putLong("launch_count", 8).commit();
		// Count 8 plus this launch makes nine, too few, so nothing starts; the following launch
		// makes ten.
		assertNull(launch());
		assertEquals(AppRaterFirstDialogActivity.class.getName(), launch().getComponent().getClassName());

		// Once dontshowagain is set, the prompt stays away even far past ten launches.
		prefs().edit().putBoolean("dontshowagain", true).putLong("launch_count", 20).commit();
		assertNull(launch());
	}

	@Test
	public void laterAsksAgainThreeLaunchesOn() {
		AppRaterFirstDialogActivity rater = tenthLaunch();
		rater.findViewById(R.id.button_dontrate).performClick();
		// Later moves the counter back to seven, so three more launches reach ten again.
		assertEquals(7, prefs().getLong("launch_count", 0));
		assertTrue(rater.isFinishing());
	}

	@Test
	public void fiveStarsOffersRatingAndSharing() {
		AppRaterFirstDialogActivity rater = tenthLaunch();
		((RatingBar) rater.findViewById(R.id.ratingBar)).setRating(5);
		// Any rating, high or low, marks the prompt as done, as the three-star test also checks.
		assertTrue(prefs().getBoolean("dontshowagain", false));
		ShareRateDialogActivity share = startNext(rater, ShareRateDialogActivity.class);

		share.findViewById(R.id.button_rate).performClick();
		Intent rate = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The store link is built from this app's package name.
		assertEquals("market://details?id=com.dorririx.memorablepictures", rate.getDataString());

		share.findViewById(R.id.button_share).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).length() > 0);

		// Without a store app the rate button only tells so.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		share.findViewById(R.id.button_rate).performClick();
		assertEquals("اپلیکیشن فروشگاه پیدا نشد.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fewerStarsOffersToSendTheTypedFeedback() {
		AppRaterFirstDialogActivity rater = tenthLaunch();
		((RatingBar) rater.findViewById(R.id.ratingBar)).setRating(3);
		assertTrue(prefs().getBoolean("dontshowagain", false));
		// Fewer than five stars lead to the feedback dialog instead of the share one.
		SendFeedbackDialogActivity feedback = startNext(rater, SendFeedbackDialogActivity.class);

		((EditText) feedback.findViewById(R.id.text_feedback)).setText("عکس های بیشتر");
		feedback.findViewById(R.id.button_send).performClick();
		Intent chooser = shadowOf(feedback).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The typed text is sent unchanged as the message body.
		assertEquals("عکس های بیشتر", send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
		// Sending also closes the feedback dialog.
		assertTrue(feedback.isFinishing());
	}
}
