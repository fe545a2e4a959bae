/*
 * Supplies bitmaps to the ImageResizer base from a folder on external storage. Each request is
 * mapped to a local file built from its last three path segments. The Object overload turns the
 * request into a string with String.valueOf and delegates.
 */
package com.dorririx.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class LocalImageFetcher extends ImageResizer {
	private static final String TAG = "LocalImageFetcher";

	/**
	 * This is computed once when the class loads and ends with a separator.
	 */
	public static final String BASE_PATH = Environment.getExternalStorageDirectory() + File.separator + "memorable pictures" + File.separator;
	
	public LocalImageFetcher(Context context, int imageWidth, int imageHeight) {
		super(context, imageWidth, imageHeight);
	}

	public LocalImageFetcher(Context context, int imageSize) {
		super(context, imageSize);
	}

	private Bitmap processBitmap(String data) {
		
		String [] url = data.split("/");
		String path = BASE_PATH + url[url.length - 3] + File.separator + url[url.length - 2] + File.separator + url[url.length - 1];
		
        Log.d(TAG, "processBitmap - " + path);

		Drawable image = Drawable.createFromPath(path);
		// A missing or undecodable file gives no bitmap, as BitmapFactory.decodeFile does.
		if (image == null)
			return null;
		return ((BitmapDrawable)image).getBitmap();
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		return processBitmap(String.valueOf(data));
	}
}
