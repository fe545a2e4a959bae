/*
 * Checks, under Robolectric, that the home screen's options menu offers the about screen only to a
 * premium user. It also checks that the about screen's text links start the expected intents and
 * that its up button closes it. The subscription preference is written before each home screen is
 * built, since the menu follows it.
 */
package com.dorririx.commonscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Window;
import android.widget.TextView;

import com.dorririx.memorablepictures.R;
import com.dorririx.memorablepictures.screen.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AboutDorriRixActivityTest {

	/** The home screen's options menu, as the activity and its fragment build it. */
	private static RoboMenu optionsMenu(HomeActivity home) {
		RoboMenu menu = new RoboMenu(home);
		// Asking for the options panel makes the activity and its fragments add their items to the
		// bare menu, without any window showing it.
		home.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	private static HomeActivity startHome(int isPremium) {
		// commit writes synchronously, so the value is in place before the activity reads it
		// during setup.
		RuntimeEnvironment.getApplication().getSharedPreferences("subscription", 0).edit()
				.putInt("isPremium", isPremium).commit();
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	@Test
	public void onlyThePremiumHomeScreenHasTheAboutItem() {
		assertNull(optionsMenu(startHome(0)).findItem(R.id.menu_about_ava));

		HomeActivity home = startHome(1);
		assertNotNull(optionsMenu(home).findItem(R.id.menu_about_ava));
		shadowOf(home).clickMenuItem(R.id.menu_about_ava);
		assertEquals(AboutDorriRixActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutShowsItsTextAndOpensSiteMailAndDialer() {
		AboutDorriRixActivity about = Robolectric.buildActivity(AboutDorriRixActivity.class).setup().get();
		String text = ((TextView) about.findViewById(R.id.textTextView)).getText().toString();
		assertTrue(text, text.startsWith("عکس های ماندگار\nمجموعه ای از عکس های به یاد ماندنی"));

		about.findViewById(R.id.siteTextView).performClick();
		// The site link goes through a chooser, so the view intent is read from inside it.
		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.dorririx.example", view.getDataString());

		about.findViewById(R.id.emailTextView).performClick();
		Intent mail = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:info@dorririx.example", mail.getDataString());

		about.findViewById(R.id.mobileTextView).performClick();
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:09120000000", dial.getDataString());

		// None of the three links closes the screen; only the up button does.
		assertFalse(about.isFinishing());
		shadowOf(about).clickMenuItem(android.R.id.home);
		assertTrue(about.isFinishing());
	}

	@Test
	public void aDeviceWithNoMailAppOrDialerKeepsAboutOpen() {
		// With activity checks on, an intent that no installed app resolves makes startActivity
		// throw, as on a device with neither a mail app nor a dialer.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		AboutDorriRixActivity about = Robolectric.buildActivity(AboutDorriRixActivity.class).setup().get();
		about.findViewById(R.id.emailTextView).performClick();
		about.findViewById(R.id.mobileTextView).performClick();
		// The screen survives both failed starts and stays open.
		assertFalse(about.isFinishing());
	}
}
