/*
 * Exercises the home screen's albums list with a fake in-app store set through a static hook on
 * the billing helper. The Tehran album opens freely, while the five in LOCKED show an upgrade
 * dialog until a purchase stores isPremium 1. Taps are real touch events, and the looper is
 * advanced so the press animations, after which clicks fire, can finish.
 */
package com.dorririx.memorablepictures.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorririx.billing.utility.IabHelper;
import com.dorririx.memorablepictures.R;
import com.dorririx.memorablepictures.constants.Constants;
import com.dorririx.memorablepictures.screen.AlbumActivity;
import com.dorririx.memorablepictures.screen.HomeActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumsListFragmentTest {

	/**
	 * Each pair is a locked button and the album type it opens once unlocked. Type 4 is left out
	 * because the Tehran button opens without a purchase.
	 */
	private static final int[][] LOCKED = { { R.id.tarikhe_jahan_btn, 1 },
			{ R.id.tarikhe_iran_btn, 2 }, { R.id.irane_ghadim_btn, 3 }, { R.id.varzeshi_btn, 5 },
			{ R.id.yadetun_n_btn, 6 } };

	@After
	public void unpaidStoreAgain() {
		// The store hook is static and outlives a test, so it is put back to a null product, OK
		// setup and inventory, and a failing purchase, which is the state an unpaid user starts
		// from.
		IabHelper.setStoreForTest(null, IabHelper.BILLING_RESPONSE_RESULT_OK, IabHelper.BILLING_RESPONSE_RESULT_OK,
				IabHelper.BILLING_RESPONSE_RESULT_ERROR);
	}

	private HomeActivity start() {
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/** Touches the button down and up at (x, y) with the given last action, then lets the animations end. */
	private static void touch(View button, float x, float y, int lastAction) {
		long t = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, lastAction, x, y, 0));
		// A simulated second is far longer than the press and release animations, so any click
		// they hold back has fired.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static void tap(View button) {
		touch(button, 5, 5, MotionEvent.ACTION_UP);
	}

	private static void assertOpensAlbum(HomeActivity home, int type) {
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(type, started.getIntExtra("extra_type", 0));
	}

	private static AlertDialog upgradeDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void buy() {
		upgradeDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidUserOpensOnlyTheTehranAlbumAndIsOfferedTheUpgrade() {
		HomeActivity home = start();
		// A store without the purchase records 0 rather than leaving the preference unset.
		assertEquals(0, home.getSharedPreferences("subscription", 0).getInt("isPremium", -1));

		View tehran = home.findViewById(R.id.tehran_a_btn);
		long t = SystemClock.uptimeMillis();
		tehran.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		tehran.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
		// The click waits for the end of the release animation.
		assertNull(shadowOf(home).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertOpensAlbum(home, 4);

		for (int[] locked : LOCKED) {
			tap(home.findViewById(locked[0]));
			// Each locked button shows the upgrade dialog and starts nothing; the dialog is
			// dismissed so the next tap gets a fresh one.
			assertTrue(upgradeDialog().isShowing());
			assertNull(shadowOf(home).getNextStartedActivity());
			upgradeDialog().dismiss();
		}
	}

	@Test
	public void releaseOutsideOrCancelFiresNoClick() {
		HomeActivity home = start();
		View tehran = home.findViewById(R.id.tehran_a_btn);

		// A release left of the button, one below its bottom edge, and a cancelled touch each
		// start no album.
		touch(tehran, -10, 5, MotionEvent.ACTION_UP);
		touch(tehran, 5, tehran.getHeight() + 10, MotionEvent.ACTION_UP);
		touch(tehran, 5, 5, MotionEvent.ACTION_CANCEL);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void failedOrCancelledPurchaseShowsItsMessageAndUnlocksNothing() {
		HomeActivity home = start();
		tap(home.findViewById(R.id.varzeshi_btn));
		buy();
		// With a null product and an error result, buying shows the purchase failure text.
		assertEquals(home.getString(R.string.purchase_failed_message), ShadowToast.getTextOfLatestToast());

		IabHelper.setStoreForTest(null, IabHelper.BILLING_RESPONSE_RESULT_OK, IabHelper.BILLING_RESPONSE_RESULT_OK,
				IabHelper.IABHELPER_USER_CANCELLED);
		buy();
		// A user cancellation has a message of its own, and neither outcome writes isPremium.
		assertEquals("\u06a9\u0627\u0631\u0628\u0631 \u0639\u0645\u0644\u06cc\u0627\u062a \u062e\u0631\u06cc\u062f \u0631\u0627 \u0645\u062a\u0648\u0642\u0641 \u06a9\u0631\u062f.",
				ShadowToast.getTextOfLatestToast());
		assertEquals(0, home.getSharedPreferences("subscription", 0).getInt("isPremium", -1));
	}

	@Test
	public void purchaseOfTheAlbumUnlocksTheFiveLockedAlbums() {
		HomeActivity home = start();
		IabHelper.setStoreForTest(Constants.SKU_IRAN_HISTORY_ALBUM, IabHelper.BILLING_RESPONSE_RESULT_OK,
				IabHelper.BILLING_RESPONSE_RESULT_OK, IabHelper.BILLING_RESPONSE_RESULT_ERROR);
		tap(home.findViewById(R.id.yadetun_n_btn));
		buy();
		// With the album's product set, the purchase goes through and records isPremium 1.
		assertEquals(1, home.getSharedPreferences("subscription", 0).getInt("isPremium", -1));

		upgradeDialog().dismiss();
		for (int[] locked : LOCKED) {
			tap(home.findViewById(locked[0]));
			assertOpensAlbum(home, locked[1]);
			// The latest dialog is still the dismissed one, so no tap raised a new upgrade dialog.
			assertFalse(upgradeDialog().isShowing());
		}
	}

	@Test
	public void storeFailuresShowTheirMessages() {
		IabHelper.setStoreForTest(null, 3, IabHelper.BILLING_RESPONSE_RESULT_OK,
				IabHelper.BILLING_RESPONSE_RESULT_ERROR);
		start();
		// A setup response other than OK shows the setup failure text when the home screen starts.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.iab_setup_failure_message),
				ShadowToast.getTextOfLatestToast());

		IabHelper.setStoreForTest(null, IabHelper.BILLING_RESPONSE_RESULT_OK, IabHelper.BILLING_RESPONSE_RESULT_ERROR,
				IabHelper.BILLING_RESPONSE_RESULT_ERROR);
		HomeActivity home = start();
		assertEquals(home.getString(R.string.query_inventory_failure_message), ShadowToast.getTextOfLatestToast());
		// A failed inventory query shows its own text and leaves isPremium unwritten, so the -1
		// default comes back.
		assertEquals(-1, home.getSharedPreferences("subscription", 0).getInt("isPremium", -1));
	}
}
