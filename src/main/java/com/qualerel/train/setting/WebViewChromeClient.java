/*
 * Tracks page load progress for WebViewActivity. At 100 it hides the loading indicator and tip,
 * shows the loaded view, clears isLoading, and dismisses the activity's alert dialog if it is
 * showing. Any other value shows the loading views and sets isLoading. Both branches call
 * invalidateOptionsMenu, so the options menu is prepared again after each change.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {

	final WebViewActivity activity;

	@Override
	public void onProgressChanged(WebView webView, int i) {
		if (i == 100) {
			activity.loadingProgressView.setVisibility(View.GONE);
			activity.loadingTipView.setVisibility(View.GONE);
			activity.loadedView.setVisibility(View.VISIBLE);
			activity.isLoading = false;
			activity.invalidateOptionsMenu();
			if (activity.alertDialog.isShowing())
				activity.alertDialog.dismiss();
		} else {
			activity.loadingProgressView.setVisibility(View.VISIBLE);
			activity.loadingTipView.setVisibility(View.VISIBLE);
			activity.loadedView.setVisibility(View.GONE);
			activity.isLoading = true;
			activity.invalidateOptionsMenu();
		}
	}

	WebViewChromeClient(WebViewActivity webViewActivity) {
		super();
		activity = webViewActivity;
	}
}
