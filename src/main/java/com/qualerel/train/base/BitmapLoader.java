/*
 * Loads images from URLs into ImageViews through a memory cache, a per-URL file cache and HTTP
 * downloads made on one background LoaderThread. displayImage shows a cached bitmap at once, or
 * sets a placeholder and pushes a request onto the shared RequestStack. The thread pops it, calls
 * downloadBitmap and posts a DisplayBitmapTask to the UI thread only while viewUrls still maps
 * that view to the URL. Failed URLs are remembered so those views get the error image.
 */
package com.qualerel.train.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;

import com.qualerel.train.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapLoader {
	BitmapCache memoryCache = new BitmapCache();
	DiskCache fileCache;

	/**
	 * Newest URL asked for each view; the loader thread checks it so a view reused for another URL
	 * does not get the older image.
	 */
	Map<ImageView, String> viewUrls = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());

	/**
	 * URLs whose download threw; displayImage shows errorResId for these instead of queuing them
	 * again.
	 */
	private HashMap<String, String> failedUrls = new HashMap<String, String>();

	private HashMap<String, ProgressBar> progressBars = new HashMap<String, ProgressBar>();

	private int placeholderResId = R.drawable.bg_home_ad_small;
	int errorResId = R.drawable.bg_home_ad_small;

	public Handler callbackHandler;
	public boolean cancelled;

	/**
	 * Decode target in decodeFile: 100 pixels when set, 480 otherwise; displayImage resets it on
	 * every call.
	 */
	public boolean thumbnailMode = false;

	public BitmapLoader(Context context) {
		loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
		fileCache = new DiskCache(context);
	}

	public BitmapLoader(Context context, int placeHolder, int errorId) {
		loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
		this.placeholderResId = placeHolder;
		this.errorResId = errorId;
		fileCache = new DiskCache(context);
	}

	/**
	 * Reads the bounds without allocating pixels, then decodes with a power-of-two sample size in
	 * RGB_565; returns null when the file is missing, undecodable or memory runs out.
	 */
	private Bitmap decodeFile(File f) {
		Bitmap b = null;
		FileInputStream in = null;
		try {
			int scale = 1;

			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			in = new FileInputStream(f);
			BitmapFactory.decodeStream(in, null, o);
			closeQuietly(in);
			int IMAGE_MAX_SIZE = 480;
			if (thumbnailMode) {
				IMAGE_MAX_SIZE = 100;
			}
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			// Halves while both halves stay at or above the target. Example: 2000x1500 with target
			// 480 becomes 1000x750 at scale 2, then 375 is below 480, so the loop stops with scale
			// 2.
			while (true) {
				if (width_tmp / 2 < IMAGE_MAX_SIZE
						|| height_tmp / 2 < IMAGE_MAX_SIZE) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			o2.inPreferredConfig = Bitmap.Config.RGB_565;
			o2.inPurgeable = true;
			o2.inInputShareable = true;
			in = new FileInputStream(f);
			b = BitmapFactory.decodeStream(in, null, o2);
		} catch (FileNotFoundException e) {
		}catch (java.lang.OutOfMemoryError e) {    
			Log.e("OutOfMemoryError", "OutOfMemoryError"); 
		} finally {
			closeQuietly(in);
		}
		return b;
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Drops pending requests for the same view so only its newest URL is fetched, then pushes the
	 * new one and wakes the waiting loader thread.
	 */
	private void queuePhoto(String url, Activity activity, ImageView imageView) {
		// This ImageView might have been used for other images, so we clear
		// the queue of old tasks before starting.
		requestStack.removeRequests(imageView);
		LoadRequest p = new LoadRequest(this, url, imageView);

		synchronized (requestStack.requests) {
			requestStack.requests.push(p);
			requestStack.requests.notifyAll();
		}

		// start thread if it's not started yet
		if (loaderThread.getState() == Thread.State.NEW) {
			loaderThread.start();
		}
	}

	RequestStack requestStack = new RequestStack(this);

	/**
	 * Field initializers run before the constructor bodies, so both constructors can already set
	 * this thread's priority.
	 */
	LoaderThread loaderThread = new LoaderThread(this);

	public void stop() {
		cancelled = true;
		loaderThread.interrupt();
	}

	final void hideProgress(String url) {
		if (url != null) {
			ProgressBar pb = progressBars.get(url);
			if (pb != null)
				pb.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs on the loader thread: uses the cached file when it decodes, otherwise downloads into it
	 * with 30-second timeouts, reporting progress through the URL's bar and callbackHandler, then
	 * decodes it. Any exception records the URL in failedUrls, deletes the partial file and yields
	 * null.
	 */
	final Bitmap downloadBitmap(String url) {
		Bitmap b = null;
		ProgressBar pb = null;
		if (url != null) {
			pb = progressBars.get(url);
		}
		File f = fileCache.getCacheFile(url);

		// from file cache
		b = decodeFile(f);
		if (b != null)
			return b;

		// from web
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL imageUrl = new URL(encodeUrl(url));
			HttpURLConnection conn = (HttpURLConnection) imageUrl
					.openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			int contentLength = conn.getContentLength();
			is = conn.getInputStream();
			fos = new FileOutputStream(f);
			StreamUtils.copyStreamWithProgress(is, fos, contentLength, pb, callbackHandler, this);
			b = decodeFile(f);
			return b;
		} catch (Exception ex) {
			ex.printStackTrace();
			failedUrls.put(url, "0");
			f.delete();
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return b;
	}

	/** 预下载的时候使用 */
	final void downloadToFile(String url) {
		File f = fileCache.getCacheFile(url);
		if (!f.exists()) {
			InputStream is = null;
			OutputStream os = null;
			try {
				URL imageUrl = new URL(encodeUrl(url));
				HttpURLConnection conn = (HttpURLConnection) imageUrl
						.openConnection();
				conn.setConnectTimeout(30000);
				conn.setReadTimeout(30000);
				is = conn.getInputStream();
				os = new FileOutputStream(f);
				StreamUtils.copyStream(is, os);
				os.close();
			} catch (Exception e) {
				e.printStackTrace();
				closeQuietly(os);
				f.delete();
			} finally {
				closeQuietly(is);
				closeQuietly(os);
			}
		}
	}

	/**
	 * Decodes from the file cache only, with no network access; null for an empty URL or a file
	 * that is absent or undecodable.
	 */
	public Bitmap getBitmap(String url) {

		return TextUtils.isEmpty(url) ? null : decodeFile(fileCache
				.getCacheFile(url));
	}

	public void displayImage(String url, Activity activity, ImageView imageView) {

		// Saves the current scale type so DisplayBitmapTask can restore it after placeholder or
		// error images switch the view to FIT_XY.
		imageView.setTag(R.id.imageview_scaletype, imageView.getScaleType());

		resetClearTimer();
		viewUrls.put(imageView, url);

		boolean loadOnly = false;
		// A tag that is not a Boolean, including null through unboxing, throws and turns thumbnail
		// sizing off; a Boolean tag keeps it on and, when true, stops the view from being queued
		// for download.
		try {
			thumbnailMode = true;
			loadOnly = (Boolean) imageView.getTag();
		} catch (Exception e) {
			thumbnailMode = false;
		}
		if (placeholderResId == R.drawable.bg_huisetupian
				|| errorResId == R.drawable.bg_huisetupian) {
			if (thumbnailMode == false) {
				placeholderResId = R.drawable.bg_huisetupian;
				errorResId = R.drawable.bg_huisetupian;
			} else {
				placeholderResId = R.drawable.bg_huisetupian;
				errorResId = R.drawable.bg_huisetupian;
			}
		}

		Bitmap bitmap = memoryCache.getCachedBitmap(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			hideProgress(url);
		} else if (failedUrls.get(url) != null) {
			imageView.setScaleType(ScaleType.FIT_XY);
			imageView.setImageResource(errorResId);
		} else {
			bitmap = decodeFile(fileCache.getCacheFile(url));
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				hideProgress(url);
			} else {
				imageView.setScaleType(ScaleType.FIT_XY);
				imageView.setImageResource(placeholderResId);

				// downloading images from HTTP
				if (!loadOnly) {
					queuePhoto(url, activity, imageView);
				}
			}
		}
	}

	// 显示视图
	public void displayImage(String url, Activity activity,
			ImageView imageView, ProgressBar pb, Handler h) {
		progressBars.put(url, pb);
		pb.setVisibility(View.VISIBLE);
		displayImage(url, activity, imageView);
		callbackHandler = h;
	}

	private final static Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");

	/**
	 * Percent-encodes each character from U+4E00 to U+9FA5 with URLEncoder and turns spaces into
	 * %20; all other characters are kept.
	 */
	public final String encodeUrl(String url) {
		Matcher m = pattern.matcher(url);
		while (m.find()) {
			String s = m.group(0);
			url = url.replace(s, URLEncoder.encode(s));
		}
		String encode = " ";
		if (url.indexOf(encode) >= 0) {
			return url.replaceAll(encode, "%20");
		}
		return url;
	}

	public void clearMemoryCache() {
		memoryCache.clear();
	}

	// for auto-clear
	private final Handler timeoutHandler = new Handler();
	private final Runnable clearTask = new CacheClearTask(this);

	/**
	 * Removing the pending task first keeps at most one clear queued; the handler posts to the
	 * looper of the thread that built this loader.
	 */
	public void resetClearTimer() {
		timeoutHandler.removeCallbacks(clearTask);
		// clear memory cache after 10 secs if not reset
		timeoutHandler.postDelayed(clearTask, 10000L);
	}

	/** 判断缓存里是否有，没有的话加载 */
	public boolean cacheIfMissing(String url) {
		File f = fileCache.getCacheFile(url);
		if (!f.exists()) {
			new DownloadThread(this, url).start();
			return false;
		} else {
			return true;
		}
	}

}
