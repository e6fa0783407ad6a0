/*
 * Runs on the UI thread after a background load: restores the scale type displayImage saved under
 * R.id.imageview_scaletype, then shows the bitmap, or the loader's error image with FIT_XY when
 * the load returned null, and hides the URL's progress bar.
 */
package com.qualerel.train.base;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.qualerel.train.R;

class DisplayBitmapTask implements Runnable {
	
	final BitmapLoader loader;
	Bitmap bitmap;
	ImageView imageView;
	String url;

	public DisplayBitmapTask(BitmapLoader loader,Bitmap b, ImageView i, String u) {
		this.loader = loader;
		bitmap = b;
		imageView = i;
		url = u;
	}

	public void run() {
		ScaleType type;
		type = (ScaleType) imageView.getTag(R.id.imageview_scaletype);
		if (type != null) {
			imageView.setScaleType(type);
		}
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setScaleType(ScaleType.FIT_XY);
			imageView.setImageResource(loader.errorResId);
		}
		loader.hideProgress(url);
	}
}
