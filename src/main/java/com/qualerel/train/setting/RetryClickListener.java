/*
 * Retry handler for WebViewActivity: reloads the web view's current URL and sets loadSucceeded
 * back to true, so the page client shows the web view again unless a new error clears the flag.
 */
package com.qualerel.train.setting;

import android.view.View;

class RetryClickListener implements android.view.View.OnClickListener {

	final WebViewActivity activity;

	public void onClick(View view) {
		activity.webView.loadUrl(activity.webView.getUrl());
		activity.loadSucceeded = true;
	}

	RetryClickListener(WebViewActivity webViewActivity) {
		activity = webViewActivity;
	}
}
