/*
 * Lets the user type feedback and send it by email. The send button builds a plain-text
 * ACTION_SEND intent with a fixed recipient, a fixed subject and the typed text as body, offers it
 * through a chooser, and closes the dialog. The other button only closes it.
 */
package com.dorririx.commonscreen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorririx.memorablepictures.R;

/**
 * show a dialog to let the user send his feedback by e-mail
 *
 */
public class SendFeedbackDialogActivity extends Activity  implements
View.OnClickListener {
	
	/**
	 * Found in onCreate; its text is read only when send is tapped.
	 */
	EditText  uFeedbackText;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apprater_send_feedback_dialog);
		
		uFeedbackText = (EditText)findViewById(R.id.text_feedback);
		
		findViewById(R.id.button_send).setOnClickListener(this);
		findViewById(R.id.button_dontrate).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Both buttons share this handler, so the view id chooses the action.
		switch (v.getId())
		{
			  case R.id.button_send:
			  
				  
				  	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			    	emailIntent.setType("text/plain");
			    	
			    	String[] to = new String[] { "support@mail.example" };
			    	
			    	// EXTRA_EMAIL takes an array of addresses, even for a single recipient.
			    	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
			    	
			    	String subject = "اپلیکیشن عکس های ماندگار - نظرات کاربران";				   
			    	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			    	
			    	//body of the mail is the text the user typed
			    	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, uFeedbackText.getText());              
			    	
			    	emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    	try {
			    	    // If no app can take the intent, a toast reports that no email app was
			    	    // found.
			    	    startActivity(Intent.createChooser(emailIntent, "ارسال ایمیل..."));
			    	} catch (ActivityNotFoundException ex) {
			    	    Toast.makeText(this, "اپلیکیشن ارسال ایمیل پیدا نشد.", 
			    	            Toast.LENGTH_SHORT).show();
			    	}
			    	
			    	
			    	// Runs whether or not the chooser started, so the typed text is gone once send
			    	// is tapped.
			    	finish();
			    			    	
			    	break;
			    	
			    	
			  case R.id.button_dontrate:
					  finish(); break;
			  
		}
		
	}
}
