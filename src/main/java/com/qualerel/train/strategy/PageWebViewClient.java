/*
 * Handles load results and link navigation for one pager WebView bound to a fixed position. When a
 * page finishes, it shows either the page or the error placeholder, depending on the activity's
 * connectedFlags entry for that position; a load error clears that entry. Links are intercepted:
 * tel: links open the dialer, app links go through UrlRouter, and all others load in the same
 * view.
 */
package com.qualerel.train.strategy;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.qualerel.error.NetErrorView;
import com.qualerel.util.UrlRouter;

/**
 * 客户端加载
 * 
 */
class PageWebViewClient extends WebViewClient {

	final WebPagerAdapter adapter;
	final ProgressBar progressBar;
	final int position;
	final WebView webView;
	final NetErrorView placeholderView;

	PageWebViewClient(WebPagerAdapter adapter, ProgressBar progressBar,
			int position, WebView webView, NetErrorView placeholderView) {
		this.adapter = adapter;
		this.progressBar = progressBar;
		this.position = position;
		this.webView = webView;
		this.placeholderView = placeholderView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		progressBar.setVisibility(View.GONE);

		// onReceivedError clears this flag before the page finishes, so a failed load ends on the
		// placeholder; page selection or the reload click set it back to true.
		if (adapter.activity.connectedFlags[position]) {
			webView.setVisibility(View.VISIBLE);
			placeholderView.setVisibility(View.GONE);
		} else {
			webView.setVisibility(View.GONE);
			placeholderView.setVisibility(View.VISIBLE);
		}

		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		progressBar.setVisibility(View.GONE);
		adapter.activity.connectedFlags[position] = false;
	};

	/**
	 *定制url规则，打开指定页面
	 */
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, String url) {
		// Strips the tel: prefix, so tel:123 dials 123; if opening the dialer throws, the url
		// falls through to a plain load.
		if (url != null && url.toLowerCase().startsWith("tel:")) {
			try {
				adapter.activity.openDialActivity(url.substring(("tel:")
						.length()));
				return true;
			} catch (Exception e) {
			}
		}
		if (url != null
				&& (url.toLowerCase().startsWith("http://mobile.sample.example/") || url
						.toLowerCase().startsWith("sampleapp://"))) { // 非中转页面，直接按路径打开
			try {
				// When UrlRouter declines the url, the view reloads its current url instead of
				// navigating away.
				if (!UrlRouter.routeUrl(adapter.activity, url, "", webView)) {
					webView.loadUrl(webView.getUrl());
				}
				return true;
			} catch (Exception e) {

			}
		}

		view.loadUrl(url);
		return true;
	}

}
