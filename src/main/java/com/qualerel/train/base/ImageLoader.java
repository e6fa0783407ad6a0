/*
 * Loads drawables by URL through three tiers: an in-memory map of soft references, a decoded file
 * under ToastUtil.cachePath, and finally a download on a DrawableLoadThread. getDrawable returns
 * the image at once from the first two tiers, or returns null and later hands the result to the
 * callback through a DrawableHandler.
 */
package com.qualerel.train.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.qualerel.util.BitmapUtils;
import com.qualerel.util.ToastUtil;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImageLoader
{
	/**
	 * Synchronized because download threads write this map while the calling thread reads it.
	 */
	Map<String, SoftReference<Drawable>> drawableCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Drawable>>());

	/**
	 * Returns null if opening or decoding fails; a failure in the disk save still returns the
	 * decoded drawable, and the stream is closed in finally before that save.
	 */
	protected Drawable loadDrawableFromUrl(String url)
	{
		Drawable drawable = null;
		try
		{
			URL aURL = new URL(url);

			InputStream is = aURL.openStream();
			try
			{
				drawable = Drawable.createFromStream(is, "src");
			}
			finally
			{
				is.close();
			}
			BitmapUtils.saveDrawable(drawable, url);

		}
		catch (Exception e)
		{
			new RuntimeException(e);
		}
		catch (Throwable tr)
		{

		}
		return drawable;
	}

	public Drawable getDrawable(final String url, final ImageLoadCallback callback)
	{
		// A cached key whose reference was cleared skips the disk check and falls through to a new
		// download.
		if (drawableCache.containsKey(url))
		{
			SoftReference<Drawable> softReference = drawableCache.get(url);
			if (softReference.get() != null)
			{
				return softReference.get();
			}
		}
		else
		{
			String filePath = ToastUtil.cachePath + BitmapUtils.getFileName(url);

			File imgFile = new File(filePath);

			if (imgFile.exists())
			{
				Bitmap bitmap = BitmapFactory.decodeFile(filePath);

				Drawable drawable = new BitmapDrawable(bitmap);
				drawableCache.put(url, new SoftReference<Drawable>(drawable));
				return drawable;
			}
		}
		Handler handler = new DrawableHandler(this, callback, url);

		new DrawableLoadThread(this, url, handler).start();

		return null;
	}
}
