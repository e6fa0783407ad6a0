package com.qualerel.train.scenery.sceneryUtils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Loads a local image into an ImageView off the main thread: execute(key, degree), where key is
 * the file path (or the key of the path given to the constructor) and degree its rotation.
 * Thumbnails go through a shared cache; the view is only set while its tag still equals the key.
 */
public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {

	private static final int THUMB_SIZE = 200;
	private static final int LARGE_SIZE = 1000;

	public static LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};

	private final ImageView imageView;
	private final String path;
	private final String orientation;
	private final boolean large;
	private String key;

	public BitmapLoadTask(ImageView imageView, boolean large) {
		this(imageView, null, null, large);
	}

	public BitmapLoadTask(ImageView imageView, String path, String orientation, boolean large) {
		this.imageView = imageView;
		this.path = path;
		this.orientation = orientation;
		this.large = large;
	}

	public static Bitmap getCached(String key) {
		return key == null ? null : cache.get(key);
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		key = params[0];
		String file = path != null ? path : params[0];
		String degree = params.length > 1 ? params[1] : orientation;
		if (file == null) {
			return null;
		}
		int size = large ? LARGE_SIZE : THUMB_SIZE;
		Bitmap bitmap = BitmapUtil.decodeRotatedBitmap(file, degree, size, size);
		if (bitmap != null && !large) {
			cache.put(key, bitmap);
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null && imageView != null && key != null && key.equals(imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
