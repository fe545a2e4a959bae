/*
 * Displays one Image passed in the fragment arguments. newInstance stores it as a Serializable
 * under "Image", onCreate reads it back, and onCreateView sets the title and fills the who, when,
 * where and source rows.
 */
package com.dorririx.memorablepictures.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.dorririx.memorablepictures.R;
import com.dorririx.memorablepictures.entity.Image;

/**
 * Shows the details of a single image; rows without a value are hidden.
 */
public class ImageDetailFragment extends SherlockFragment {

	/**
	 * Set in onCreate from the arguments, and null when the fragment has no arguments.
	 */
	Image img;
	/**
	 * Passing the image through arguments rather than a constructor lets it be restored when the
	 * system recreates the fragment.
	 */
	public static ImageDetailFragment newInstance(Image img) {
		final ImageDetailFragment f = new ImageDetailFragment();
		final Bundle args = new Bundle();
		args.putSerializable("Image", img);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		img = getArguments() != null ? (Image)getArguments().getSerializable("Image") : null;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		
		// The title is set unconditionally; only the four optional rows are checked for a value.
		TextView titleText=(TextView) v.findViewById(R.id.titleText);
		titleText.setText(img.getTitle());
		// Null and "" are treated alike: for example, a who of "" sets akkasRow to GONE, so it
		// takes no space instead of showing an empty label.
		if(img.getWho()==null || img.getWho().length()==0)
			v.findViewById(R.id.akkasRow).setVisibility(View.GONE);
		else{
			TextView who=(TextView) v.findViewById(R.id.akkasText);
			who.setText(img.getWho());	
		}

		if(img.getWhen()==null || img.getWhen().length()==0)
			v.findViewById(R.id.zamanRow).setVisibility(View.GONE);
		else{
			TextView text=(TextView) v.findViewById(R.id.zamanText);
			text.setText(img.getWhen());
		}
			
		if(img.getWhere()==null || img.getWhere().length()==0)
			v.findViewById(R.id.makanRow).setVisibility(View.GONE);
		else{
			TextView text=(TextView) v.findViewById(R.id.makanText);
			text.setText(img.getWhere());
		}
		if(img.getSource()==null || img.getSource().length()==0)
			v.findViewById(R.id.sourceRow).setVisibility(View.GONE);
		else{
			TextView text=(TextView) v.findViewById(R.id.sourceText);
			text.setText(img.getSource());
		}			

		return v;

	}

}
