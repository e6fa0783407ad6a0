/*
 * Drives one pager page's progress bar from WebView load progress. When the current page fully
 * loads while the activity's firstIn flag is set, it sends message 3 to the activity's handler.
 */
package com.qualerel.train.strategy;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * h5网页上载入监听
 * 
 */
class PageWebChromeClient extends WebChromeClient {
	final WebPagerAdapter adapter;
	final ProgressBar progressBar;
	final int position;

	PageWebChromeClient(WebPagerAdapter adapter, ProgressBar progressBar,
			int position) {
		this.adapter = adapter;
		this.progressBar = progressBar;
		this.position = position;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		// Any progress below 100 shows the bar again, so a reload reveals it.
		if (newProgress == 100) {
			progressBar.setVisibility(View.GONE);
			if (adapter.activity.firstIn
					&& position == adapter.activity.currentPos) {
				adapter.activity.webview_handler.sendEmptyMessage(3);
			}
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
	}
}
