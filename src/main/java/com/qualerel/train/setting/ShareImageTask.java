/*
 * Runs off the UI thread to share a web page. It downloads the share image URL held by the
 * WebViewActivity, scales it to a 150 by 150 thumbnail, and passes it with the share text and URL
 * to ShareUtil. The activity's isSharing flag stays set for the whole run, and WebViewHandler
 * checks that flag before starting another task.
 */
package com.qualerel.train.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qualerel.train.base.SeatInfo;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.train.share.ShareUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

//内嵌网页分享：下载分享图片后调用分享：ShareImageTask
class ShareImageTask implements Runnable {
	final WebViewHandler handler;

	@Override
	public void run() {
		Bitmap img = null;
		Bitmap img2 = null;

		handler.activity.isSharing = true;

		// If the hosting object implements SeatInfo, it is added to the application's
		// shareListeners.
		if (handler.activity.activity instanceof SeatInfo) {
			TongChengApplication.getInstance().shareListeners
					.add((SeatInfo) handler.activity.activity);
		}

		// 获取分享图片
		try {
			// A malformed or unreachable image URL is only logged; img stays null and ShareUtil is
			// still called, with a null image.
			URL ff = new URL(((WebViewActivity) handler.activity.activity)
					.getTcshareimg());
			img = BitmapFactory.decodeStream(ff.openStream());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 缩小图片
		if (img != null) {
			int maxImgLength = 150;
			img2 = Bitmap.createScaledBitmap(img, maxImgLength, maxImgLength,
					true);
			// createScaledBitmap can return the source itself when it is already 150x150.
			// Recycling only a distinct source keeps the bitmap about to be shared intact.
			if (img != img2) {
				img.recycle();
			}
		}

		ShareUtil shareUtil = new ShareUtil(handler.activity.activity);
		shareUtil.share(((WebViewActivity) handler.activity.activity).getTcsharetext(),
				img2,((WebViewActivity) handler.activity.activity).getTcshareurl());
		handler.activity.isSharing = false;
	}

	ShareImageTask(WebViewHandler handler1) {
		handler = handler1;
	}
}
