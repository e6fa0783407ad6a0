package com.qualerel.train.share;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares a text and link with an image given as a bitmap: the bitmap is written to the share
 * image file (the app icon when there is none) and handed to ShareHelper.
 */
public class ShareUtil {
	private final Activity activity;

	public ShareUtil(Activity activity) {
		this.activity = activity;
	}

	public void share(final String text, final Bitmap image, final String url) {
		final ShareHelper helper = new ShareHelper(activity);
		final String imagePath = helper.getShareImagePath();
		if (image != null) {
			try {
				FileOutputStream out = new FileOutputStream(new File(imagePath));
				image.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				helper.initShare();
				helper.share(text, text, url == null ? "" : url, imagePath);
			}
		});
	}
}
