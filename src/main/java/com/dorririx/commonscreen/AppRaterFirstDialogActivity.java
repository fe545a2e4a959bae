/*
 * Asks for a star rating and, through the shared "apprater" preferences, decides whether AppRater
 * prompts again. Any rating sets "dontshowagain" and opens the next dialog. The later button sets
 * the launch count back to 7 instead.
 */
package com.dorririx.commonscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.dorririx.memorablepictures.R;

/**
 * asks the user for a rating; five stars opens the share/rate dialog,
 * any other rating opens the feedback dialog
 *
 */
public class AppRaterFirstDialogActivity extends Activity {
	
	RatingBar uRateRatingBar;
	
	/**
	 * Created in onCreate; the listeners check it for null before writing.
	 */
	private SharedPreferences.Editor editor;
	private RatingBar.OnRatingBarChangeListener mActionRate = 
            new RatingBar.OnRatingBarChangeListener() {
		@Override
		public void onRatingChanged(RatingBar ratingBar, float rating,
				boolean fromUser) {
		    if (editor != null) {
		        editor.putBoolean("dontshowagain", true);
		        editor.commit();
		    }
		    // The cast truncates, so 4.5 stars becomes 4 and leads to feedback. Only a full five
		    // stars opens the share/rate dialog.
		    if((int)uRateRatingBar.getRating() == 5){
		    	
		    	startActivity(new Intent(AppRaterFirstDialogActivity.this, ShareRateDialogActivity.class));
		    }
		    else{
		    	startActivity(new Intent(AppRaterFirstDialogActivity.this, SendFeedbackDialogActivity.class));
		    }
		    
		    
		    // Finishing keeps this dialog from staying behind the one just started.
		    AppRaterFirstDialogActivity.this.finish(); 
		}
	};
	private View.OnClickListener mActionLater = 
            new View.OnClickListener() {
		public void onClick(View v) {
		    if (editor != null) {
		        // Set the counter close to the limit so that the dialog
		        // shows again after a few more launches.
		        editor.putLong("launch_count", 7);
		        // With AppRater's threshold of 10, the stored 7 becomes 8, 9, then 10, so the
		        // prompt returns on the third launch.
		        editor.commit();
		    }
		    AppRaterFirstDialogActivity.this.finish(); 
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apprater_first_dialog);
		
		 SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
		    editor = prefs.edit();
		    
		    uRateRatingBar = (RatingBar) findViewById(R.id.ratingBar);
		    uRateRatingBar.setOnRatingBarChangeListener(mActionRate);
		    
		    View v = findViewById(R.id.button_dontrate);
		   
		    v.setOnClickListener(mActionLater);
	}
}
