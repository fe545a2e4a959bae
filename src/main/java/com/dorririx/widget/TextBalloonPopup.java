/*
 * A balloon popup whose content is the balloon_text layout; setText and getText read and write its
 * text view directly.
 */
package com.dorririx.widget;

import android.content.Context;
import android.widget.TextView;

import com.dorririx.memorablepictures.R;

public class TextBalloonPopup extends AbstractBalloonPopup {
	
	private TextView uiText;

	public TextBalloonPopup(Context context) {
		super(context, R.layout.balloon_text);
		mContentViewId = R.layout.balloon_text;
		
		// This looks up the text view in the root view that the superclass constructor inflated
		// from the layout passed to it.
		uiText = (TextView) mRootView.findViewById(R.id.text_balloon);
	}
	
	public void setText(CharSequence text) {
		uiText.setText(text);
	}
	
	public CharSequence getText() {
		return uiText.getText();
	}

}
