/*
 * Reacts to the three buttons of a small dialog layout. One opens this app's page in the store
 * app, one offers a plain-text recommendation through the system chooser, and one just closes.
 * Each button ends with finish(), so a choice is made once and the dialog does not stay behind.
 */
package com.dorririx.commonscreen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dorririx.memorablepictures.R;

/**
 * lets a user who gave five stars rate the app in the store or share it
 *
 */
public class ShareRateDialogActivity extends Activity implements
View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apprater_share_rate_dialog);

		findViewById(R.id.button_rate).setOnClickListener(this);
		findViewById(R.id.button_share).setOnClickListener(this);
		findViewById(R.id.button_dontrate).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId())
		{
			  case R.id.button_rate:
				  	// the app's page in the store app
				  	Intent rateIntent = new Intent(Intent.ACTION_VIEW,
				  			Uri.parse("market://details?id=" + getPackageName()));
				  	// When no app handles the market: scheme, startActivity throws. The toast
				  	// reports it, and the dialog still closes below.
				  	try {
				  	    startActivity(rateIntent);
				  	} catch (ActivityNotFoundException ex) {
				  	    Toast.makeText(this, "اپلیکیشن فروشگاه پیدا نشد.",
				  	            Toast.LENGTH_SHORT).show();
				  	}
				  	finish();
				  	break;

			  case R.id.button_share:
				  	Intent shareIntent = new Intent(Intent.ACTION_SEND);
				  	shareIntent.setType("text/plain");
				  	shareIntent.putExtra(Intent.EXTRA_TEXT,
				  			"اپلیکیشن عکس های ماندگار: عکس های به یاد ماندنی تهران قدیم، ایران و جهان را ببینید.");
				  	// A chooser lets the user pick the sharing app each time instead of using a
				  	// saved default.
				  	startActivity(Intent.createChooser(shareIntent, "معرفی به دوستان..."));
				  	finish();
				  	break;

			  case R.id.button_dontrate:
				  	finish(); break;
		}

	}
}
