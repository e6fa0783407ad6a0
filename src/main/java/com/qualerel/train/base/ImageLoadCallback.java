/*
 * Receives an asynchronously loaded drawable, possibly null, together with its URL.
 */
package com.qualerel.train.base;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback
{
	public void onImageLoaded(Drawable drawable, String url);
}
