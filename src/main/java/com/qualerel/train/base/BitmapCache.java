/*
 * Looks bitmaps up by key in two levels: a strong, access-ordered map capped by LruBitmapMap and
 * read under its own lock, then soft references that the garbage collector may clear at any time.
 */
package com.qualerel.train.base;

import android.graphics.Bitmap;

import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class BitmapCache {

	/**
	 * Static, so every BitmapCache instance shares these entries, and clear() on any one of them
	 * empties them for all.
	 */
	private static final ConcurrentHashMap<String, SoftReference<Bitmap>> softCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(
			7);
	private final HashMap<String, Bitmap> lruCache = new LruBitmapMap(this, 7,
			0.75f, true);

	public Bitmap getCachedBitmap(String key) {

		synchronized (lruCache) {
			Bitmap bitmap = lruCache.get(key);
			if (bitmap != null) {
				lruCache.remove(key);
				lruCache.put(key, bitmap);
				return bitmap;
			}
		}

		SoftReference<Bitmap> bitmapRef = softCache.get(key);
		if (bitmapRef != null) {
			Bitmap bitmap = bitmapRef.get();
			if (bitmap != null) {
				return bitmap;
			} else {
				softCache.remove(key);
			}
		}

		return null;
	}

	public void clear() {
		EmptyUtil.ignore("clear ", "  ");
		lruCache.clear();
		softCache.clear();
	}
}
