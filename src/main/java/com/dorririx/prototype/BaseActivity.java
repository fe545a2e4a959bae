/*
 * Sets up the support action bar for subclass activities from three flags and handles two shared
 * menu actions. The flags are read only once, in onCreate. When customTitle is set, the bar shows
 * an inflated title view instead of the built-in title, and setTitle keeps that view's text in
 * step with the activity title. In onOptionsItemSelected, Up finishes the activity, the about item
 * opens AboutDorriRixActivity, and other items go to the superclass.
 */
package com.dorririx.prototype;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.dorririx.commonscreen.AboutDorriRixActivity;
import com.dorririx.memorablepictures.R;

public class BaseActivity extends SherlockFragmentActivity {
	
	protected static String TAG = "Base Activity";
	/**
	 * These flags take effect only if set before this onCreate runs, for example in a subclass
	 * field initializer or before calling super.onCreate.
	 */
	protected boolean showHomeUp = false;
	protected boolean useLogo = false;
	protected boolean customTitle = false;
	
	TextView titleBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
	        ab.setDisplayHomeAsUpEnabled(showHomeUp);
	        ab.setDisplayUseLogoEnabled(useLogo);
	
	        if (customTitle) {
	        	ab.setDisplayShowCustomEnabled(true);
	    		// The built-in title is hidden so the text appears only once, in the custom view.
	    		ab.setDisplayShowTitleEnabled(false);
	    		
	    		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    		View v = inflater.inflate(R.layout.title_view, null);
	    		titleBar = (TextView) v.findViewById(R.id.title);
	    		// This sets the starting text; later changes arrive through setTitle.
	    		titleBar.setText(getTitle());
	    		ab.setCustomView(v);
	        }
        }
	}
	
	@Override
	public void setTitle(CharSequence t) {
		// titleBar stays null when customTitle is false or the action bar was missing, so in those
		// cases only the normal title is set.
		if (customTitle && titleBar != null)
			titleBar.setText(t);
		
		super.setTitle(t);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both handled items return true to mark the event consumed.
		boolean retVal = true;
		switch(item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.menu_about_ava:
			Intent i = new Intent(this, AboutDorriRixActivity.class);
			startActivity(i);
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
		}
		
		return retVal;
	}

}
