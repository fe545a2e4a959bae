package com.dorririx.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

/**
 * Loads images off the UI thread and shows them scaled down to fit the requested size; subclasses
 * say how an image is found by overriding processBitmap.
 */
public class ImageResizer {
	private static final String TAG = "ImageResizer";

	protected int mImageWidth;
	protected int mImageHeight;

	public ImageResizer(Context context, int imageWidth, int imageHeight) {
		mImageWidth = imageWidth;
		mImageHeight = imageHeight;
	}

	public ImageResizer(Context context, int imageSize) {
		this(context, imageSize, imageSize);
	}

	/**
	 * Decodes the file whose path is data.
	 */
	protected Bitmap processBitmap(Object data) {
		return BitmapFactory.decodeFile(String.valueOf(data));
	}

	/**
	 * Decodes data through processBitmap in the background and shows it in imageView; an image
	 * that cannot be read leaves the view as it is.
	 */
	public void loadImage(final Object data, final ImageView imageView) {
		// AsyncTask must be executed from the UI thread; onPostExecute then sets the view on that
		// thread.
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					return scaleDown(processBitmap(data));
				} catch (Exception e) {
					Log.e(TAG, "Could not load " + data, e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null)
					imageView.setImageBitmap(bitmap);
			}
		}.execute();
	}

	private Bitmap scaleDown(Bitmap bitmap) {
		if (bitmap == null)
			return null;
		// The tighter ratio wins so the aspect ratio is kept: a 2000x1000 bitmap into 500x500
		// gives min(0.25, 0.5) = 0.25, so 500x250.
		float scale = Math.min((float) mImageWidth / bitmap.getWidth(),
				(float) mImageHeight / bitmap.getHeight());
		// Images are never enlarged; a bitmap already within the size is shown as decoded.
		if (scale >= 1)
			return bitmap;
		// Each side is kept at least 1 px, because a very thin image could round to 0 and
		// createScaledBitmap rejects a zero size.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
				Math.max(1, (int) (bitmap.getHeight() * scale)), true);
	}
}
