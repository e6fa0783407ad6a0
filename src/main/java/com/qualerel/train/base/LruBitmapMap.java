/*
 * Access-ordered map capped at 15 bitmaps: when a put takes it to 16, removeEldestEntry returns
 * true and the entry read or written longest ago is dropped.
 */
package com.qualerel.train.base;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

class LruBitmapMap extends LinkedHashMap<String, Bitmap> {

	final BitmapCache cache;

	LruBitmapMap(BitmapCache cache, int initialCapacity, float loadFactor,
			boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.cache = cache;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
		boolean flag = false;
		if (size() > 15) {
			try {
				Bitmap bitmap = eldest.getValue();
			} catch (Exception e) {
			}
			flag = true;
		}
		return flag;
	}
}
