package com.dorririx.memorablepictures.screen;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.view.Window;
import com.dorririx.commonscreen.AppRater;
import com.dorririx.memorablepictures.R;
import com.dorririx.prototype.BaseActivity;

/**
 * The launcher screen: the albums list under the custom title.
 */
public class HomeActivity extends BaseActivity {
	public HomeActivity() {
		super();
		TAG = "home screen";
		customTitle = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// AlbumsListFragment shows this progress while it asks the store; it must be requested
		// before BaseActivity builds the action bar.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		// The layout holds the albums_list fragment that onActivityResult forwards to.
		setContentView(R.layout.activity_home);

		// Only a launch is counted, not a recreation after rotation.
		if (savedInstanceState == null)
			AppRater.app_launched(this);
	}

	/**
	 * Every result is passed on, whatever its request code, so the fragment must tell its own
	 * results from others.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The purchase flow is launched on this activity, so its result is handed on to the albums
		// list, whose helper handles it.
		getSupportFragmentManager().findFragmentById(R.id.albums_list)
				.onActivityResult(requestCode, resultCode, data);
	}
}
