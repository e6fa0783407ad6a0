/*
 * A single shared loader that downloads pictures over HTTP on a pool of three threads. It keeps
 * the decoded bitmaps in a memory cache capped at one eighth of the heap, and hands each result to
 * its view on the main thread. load tags the view with a key of url plus target size. A cache hit
 * is shown at once; otherwise a job is queued. While paused, jobs wait in a list that resume
 * passes to the pool.
 */
package com.qualerel.train.scenery.sceneryUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared loader of network pictures for the picture screens. Requests made while paused (during
 * a fling) wait until resume(). A view shows the placeholder until its picture arrives, and only
 * takes the picture if it still asks for the same url.
 */
public enum ImageLoader {
	INSTANCE;

	/**
	 * Sizes are counted in bytes, so the cap is in bytes: a 200x200 ARGB_8888 bitmap counts
	 * 800*200 = 160,000.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};
	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<Runnable> waiting = new ArrayList<Runnable>();
	/**
	 * paused and waiting are read and changed only under the instance lock.
	 */
	private boolean paused = false;
	private Bitmap placeholder;

	public void setPlaceholder(Bitmap bitmap) {
		placeholder = bitmap;
	}

	public void clearPlaceholder() {
		placeholder = null;
	}

	public synchronized void pause() {
		paused = true;
	}

	public synchronized void resume() {
		paused = false;
		// Jobs held while paused reach the pool in the order they were asked for.
		for (Runnable job : waiting) {
			executor.execute(job);
		}
		waiting.clear();
	}

	/**
	 * Shows the picture at url scaled down to about width x height.
	 */
	public void display(String url, ImageView imageView, int width, int height) {
		load(url, imageView, null, width, height);
	}

	/**
	 * Shows the picture at url; the progress bar shows while it loads.
	 */
	public void display(String url, ImageView imageView, ProgressBar progressBar) {
		load(url, imageView, progressBar, 0, 0);
	}

	private void load(final String url, final ImageView imageView, final ProgressBar progressBar,
			final int width, final int height) {
		if (imageView == null || url == null || url.length() == 0) {
			return;
		}
		// The size is part of the key, so one url asked for at two sizes is cached twice. The
		// progress-bar overload always uses "#0x0".
		final String key = url + "#" + width + "x" + height;
		// The tag records which request the view now waits for. A later load on the same view
		// replaces it, so an older download arriving afterwards is not shown.
		imageView.setTag(key);
		Bitmap cached = cache.get(key);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			return;
		}
		if (placeholder != null) {
			imageView.setImageBitmap(placeholder);
		}
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		Runnable job = new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url, width, height);
				if (bitmap != null) {
					cache.put(key, bitmap);
				}
				// Views are only touched on the main thread. The progress bar is hidden even when
				// the download failed.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (progressBar != null) {
							progressBar.setVisibility(View.GONE);
						}
						if (bitmap != null && key.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		};
		// The check and the add share the lock, so resume cannot empty the list between them.
		synchronized (this) {
			if (paused) {
				waiting.add(job);
				return;
			}
		}
		executor.execute(job);
	}

	private Bitmap download(String url, int width, int height) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// In milliseconds: 10 s to connect, 20 s for each read.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			byte[] data = out.toByteArray();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A zero width or height skips sampling and decodes the picture at full size.
			if (width > 0 && height > 0) {
				BitmapFactory.Options bounds = new BitmapFactory.Options();
				bounds.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
				int sample = 1;
				// Sampling doubles while both halved sides still reach the target, so the result
				// stays at least width x height. For 1600x1200 with a 400x300 target, the sample
				// becomes 4 and the result is 400x300.
				while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
					sample *= 2;
				}
				options.inSampleSize = sample;
			}
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (Exception e) {
			// Any failure in connecting, reading or decoding gives null, so nothing is cached and
			// the view keeps what it showed.
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
