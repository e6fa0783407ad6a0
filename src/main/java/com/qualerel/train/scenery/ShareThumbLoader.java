/*
 * Downloads priceSearchResBody's share image, decodes it and stores a 150 by 150 scaled copy in
 * the activity's thumbBmp. A bad URL, an IO failure or an undecodable stream leaves thumbBmp
 * unchanged. The stream is opened on the calling thread, and Android rejects that on the main
 * thread.
 */
package com.qualerel.train.scenery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

class ShareThumbLoader implements Runnable {
	final SceneryDetailActivity activity;

	ShareThumbLoader(SceneryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;

		try {
			bitmap = BitmapFactory.decodeStream(new URL(activity.priceSearchResBody.getShareImg())
					.openStream());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		if (bitmap != null) {
			activity.thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
			// createScaledBitmap may return its input when no scaling is needed, so the source is
			// recycled only when it is a different object.
			if (bitmap != activity.thumbBmp) {
				bitmap.recycle();
			}
		}
	}

}
