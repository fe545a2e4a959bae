/*
 * Reads the album's rows once from the picture table and serves them to both a pager of detail
 * fragments and the single image view above it. Each page swipe calls showImage with the new
 * position. The first picture is shown by hand, because the listener is not called for the
 * starting page.
 */
package com.dorririx.memorablepictures.screen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dorririx.memorablepictures.R;
import com.dorririx.memorablepictures.database.PictureTable;
import com.dorririx.memorablepictures.entity.Image;
import com.dorririx.memorablepictures.fragment.ImageDetailFragment;
import com.dorririx.prototype.BaseActivity;
import com.dorririx.utility.LocalImageFetcher;

import java.util.List;

/**
 * Pages through the pictures of the album given by the int extra "extra_type"; the image of the
 * current picture is shown above its details.
 */
public class AlbumActivity extends BaseActivity {

	List<Image> images;
	ImageView albumImage;
	LocalImageFetcher mImageFetcher;

	public AlbumActivity() {
		super();
		TAG = "album screen";
		showHomeUp = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);

		PictureTable table = new PictureTable(this);
		table.open();
		// A missing extra reads as type 0. The list may be empty, as the guard below allows.
		images = table.fetchPictures(getIntent().getIntExtra("extra_type", 0));
		table.close();

		albumImage = (ImageView) findViewById(R.id.albumImage);
		mImageFetcher = new LocalImageFetcher(this, getResources().getDisplayMetrics().widthPixels);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return images.size();
			}

			@Override
			public Fragment getItem(int position) {
				return ImageDetailFragment.newInstance(images.get(position));
			}
		});
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showImage(position);
			}
		});
		// images.get(0) would throw on an empty album, so the first image is only shown when there
		// is one.
		if (!images.isEmpty())
			showImage(0);
	}

	void showImage(int position) {
		Image img = images.get(position);
		// Only a picture stored on the device is loaded. Any other gets the placeholder, which
		// also replaces the previous picture's image.
		if (img.isLocal())
			mImageFetcher.loadImage(img.getImageUrl(), albumImage);
		else
			albumImage.setImageResource(R.drawable.picture_placeholder);
	}
}
