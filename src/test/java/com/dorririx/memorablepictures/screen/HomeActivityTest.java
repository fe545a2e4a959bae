/*
 * Robolectric test that starts HomeActivity through its full lifecycle and checks its first
 * screen: the six album buttons exist, the action bar's custom view shows the app name, and the
 * rater preferences record one launch.
 */
package com.dorririx.memorablepictures.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.dorririx.memorablepictures.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void startsWithSixAlbumButtonsUnderTheCustomTitleAndCountsTheLaunch() {
		// setup() drives create, start and resume, so whatever the activity does at launch has
		// already run once.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

		for (int id : new int[] { R.id.tehran_a_btn, R.id.irane_ghadim_btn, R.id.yadetun_n_btn,
				R.id.tarikhe_iran_btn, R.id.tarikhe_jahan_btn, R.id.varzeshi_btn })
			assertNotNull(home.findViewById(id));
		TextView title = (TextView) home.getSupportActionBar().getCustomView().findViewById(R.id.title);
		assertEquals(home.getString(R.string.app_name), title.getText().toString());
		// A fresh Robolectric app begins with empty preferences, so one launch reads 1; the
		// default 0 would mean nothing counted it.
		assertEquals(1, home.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
	}
}
