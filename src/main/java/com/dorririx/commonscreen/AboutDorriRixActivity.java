/*
 * Shows an about screen: it loads the HTML text of the asset "about.txt" into one text view and
 * makes three others act on the text they show. Tapping the site text opens it through a browser
 * chooser, tapping the email text starts a mail app for that address, and tapping the mobile text
 * opens the dialer. The action bar's home item closes the screen.
 */
package com.dorririx.commonscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.dorririx.memorablepictures.R;
import com.dorririx.prototype.BaseActivity;

import java.util.Scanner;

public class AboutDorriRixActivity extends BaseActivity {
	/**
	 * Sets fields inherited from BaseActivity in the constructor, so they already hold these
	 * values when onCreate runs.
	 */
	public AboutDorriRixActivity(){
		super();
		TAG = "about ava screen";
		showHomeUp = true;
		useLogo = true;
		customTitle = true;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_ava);

		String about = "";
		Scanner reader = null;
		try {
			AssetManager manager = getResources().getAssets();
			// Any failure, such as a missing asset, is caught and printed, leaving about as
			// whatever was read so far, possibly empty, so the screen still opens.
			reader = new Scanner(manager.open("about.txt"));

			while (reader.hasNextLine()) {
				// nextLine strips the line terminator, so it is added back to keep the asset's
				// line breaks in the string.
				about += reader.nextLine() + "\n";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// reader stays null when opening the asset threw before the Scanner was built.
			if (reader != null)
				reader.close();
		}

		TextView tv = (TextView) findViewById(R.id.textTextView);
		tv.setText(Html.fromHtml(about));

		TextView tv1 = (TextView) findViewById(R.id.siteTextView);
		tv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String s = ((TextView)view).getText().toString();
				if (s.compareTo("") != 0) {
					if (!s.startsWith("http://") && !s.startsWith("https://"))
						s = "http://" + s;
					Log.e("dev info", s);
					Intent viewIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(s));
					try {
						startActivity(Intent.createChooser(viewIntent,
								"لطفا مرورگر خود را انتخاب نمایید"));
					} catch (ActivityNotFoundException e) {
						Log.e("view website", "There are no browser installed.");
					}
				}
			}

		});

		TextView tv2 = (TextView) findViewById(R.id.emailTextView);
		tv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String s = ((TextView) v).getText().toString();
				// As with the site link, a device with no mail app only logs the failure.
				if (s.compareTo("") != 0)
					try {
						startActivity(new Intent(Intent.ACTION_SENDTO, Uri
								.parse("mailto:" + s)));
					} catch (ActivityNotFoundException e) {
						Log.e("send email", "There are no email app installed.");
					}
			}
		});
		TextView tv3 = (TextView) findViewById(R.id.mobileTextView);
		tv3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the other two handlers, empty text is not skipped here and gives the bare
				// URI "tel:".
				String tel = "tel:" + ((TextView) v).getText().toString();
				// ACTION_DIAL only opens the dialer with the number filled in and leaves placing
				// the call to the user.
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse(tel));
				try {
					startActivity(callIntent);
				} catch (ActivityNotFoundException e) {
					Log.e("dial", "There are no dialer installed.");
				}
			}
		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home item simply finishes, returning to whatever screen is below this one.
		case android.R.id.home:
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
