/*
 * Opens the album screen for type 4 under Robolectric and checks the pager, the detail rows of one
 * page and the top image. The second test marks a row local and writes a real file where the
 * fetcher reads it. It then polls the main looper until the background decode arrives.
 */
package com.dorririx.memorablepictures.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorririx.memorablepictures.R;
import com.dorririx.memorablepictures.database.PictureTable;
import com.dorririx.memorablepictures.entity.Image;
import com.dorririx.utility.LocalImageFetcher;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

	private static AlbumActivity open(int type) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class);
		i.putExtra("extra_type", type);
		return Robolectric.buildActivity(AlbumActivity.class, i).setup().get();
	}

	@Test
	public void pagesThroughTheRowsOfItsTypeAndHidesEmptyRows() {
		AlbumActivity album = open(4);
		ViewPager pager = (ViewPager) album.findViewById(R.id.pager);
		FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
		HashSet<String> titles = new HashSet<String>();
		for (int i = 0; i < adapter.getCount(); i++)
			titles.add(((Image) adapter.getItem(i).getArguments().getSerializable("Image")).getTitle());
		assertEquals(new HashSet<String>(Arrays.asList("میدان توپخانه", "دروازه دولت", "خیابان لاله زار")), titles);

		// The second page, which has no photographer and no place, is laid out beside the first.
		View page = null;
		// The pager keeps the pages beside the current one laid out, so the second page can be
		// found among its children by its title.
		for (int c = 0; c < pager.getChildCount(); c++)
			if (((TextView) pager.getChildAt(c).findViewById(R.id.titleText)).getText().toString().equals("دروازه دولت"))
				page = pager.getChildAt(c);
		assertEquals(View.GONE, page.findViewById(R.id.akkasRow).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.makanRow).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.zamanRow).getVisibility());
		assertEquals("دوره قاجار", ((TextView) page.findViewById(R.id.zamanText)).getText().toString());
		assertEquals(View.VISIBLE, page.findViewById(R.id.sourceRow).getVisibility());

		// No picture is local, so the placeholder shows.
		ImageView image = (ImageView) album.findViewById(R.id.albumImage);
		assertEquals(R.drawable.picture_placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void localPictureIsLoadedFromExternalStorage() throws Exception {
		PictureTable table = new PictureTable(RuntimeEnvironment.getApplication());
		table.open();
		// Only the first row of type 4 is made local, so the image on the first page is loaded.
		table.updateLocal(table.fetchPictures(4).get(0).getId(), true);
		table.close();
		// The file is written under the fetcher's base path, at the path part of that row's image
		// URL.
		File file = new File(LocalImageFetcher.BASE_PATH + "images/4/toopkhane.jpg");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)
				.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		AlbumActivity album = open(4);
		ImageView image = (ImageView) album.findViewById(R.id.albumImage);
		// The decode runs on a background thread and posts its result to the main looper. The loop
		// therefore sleeps and idles up to 200 times, about two seconds, until the drawable is 30
		// wide.
		for (int wait = 0; wait < 200 && image.getDrawable().getIntrinsicWidth() != 30; wait++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(30, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void missingLocalFileGivesNoBitmap() {
		// processBitmap is protected, so it is reached from a field initializer of an anonymous
		// subclass; a path with no file decodes to null.
		assertNull(new LocalImageFetcher(RuntimeEnvironment.getApplication(), 100) {
			Bitmap missing = processBitmap("x/images/4/missing.jpg");
		}.missing);
	}
}
