package com.qualerel.train.strategy;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A file link in a guide section page is handed to the system to download.
 */
class WebDownloadListener implements DownloadListener {
	final WebPagerAdapter adapter;

	WebDownloadListener(WebPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		adapter.activity.startActivity(intent);
	}
}
