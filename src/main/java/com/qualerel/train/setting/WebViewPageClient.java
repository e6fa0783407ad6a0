package com.qualerel.train.setting;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualerel.util.UrlRouter;

class WebViewPageClient extends WebViewClient {

	final WebViewActivity activity;

	@Override
	public void onPageFinished(WebView webView, String url) {
		// With showPageTitle, the page sends the text of its first title element to
		// window.Android.showSource.
		if (activity.showPageTitle)
			webView.loadUrl("javascript:window.Android.showSource(document.getElementsByTagName('title')[0].innerHTML);");
		
		if (activity.checkCopyright)
			webView.loadUrl("javascript:window.Android.checkTcaps4007555555(document.getElementsByName('copyright')[0].content);");
		else{
			activity.webView.loadUrl("javascript:window.Android.setTcshareurl(document.getElementsByName('tcshareurl')[0].value);");
			activity.webView.loadUrl("javascript:window.Android.setTcshareimg(document.getElementsByName('tcshareimg')[0].value);");
			activity.webView.loadUrl("javascript:window.Android.setTcsharetext(document.getElementsByName('tcsharetext')[0].value);");
		}
		
		activity.onPageLoaded(url);
		super.onPageFinished(webView, url);
		// onReceivedError clears loadSucceeded, so a failed page hides the web view and the option
		// menu item and shows errorView. optionMenuItem is null-checked because the menu may not
		// exist yet.
		if (activity.loadSucceeded) {
			if (activity.optionMenuItem != null)
				activity.optionMenuItem.setVisible(true);
			activity.webView.setVisibility(View.VISIBLE);
			activity.errorView.setVisibility(View.GONE);
		} else {
			if (activity.optionMenuItem != null){
				activity.optionMenuItem.setVisible(false);
			}
			activity.webView.setVisibility(View.GONE);
			activity.errorView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.loadSucceeded = false;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A tel: link, matched case-insensitively, passes the rest of the URL to openDialActivity,
		// e.g. "TEL:123" gives "123". If that throws, the URL falls through to the router.
		if (url != null && url.toLowerCase().startsWith("tel:")) {
			try {
				activity.openDialActivity(url.substring("tel:".length()));
				return true;
			} catch (Exception ex) {
				
			}
		}
		// When UrlRouter returns false, the current page is reloaded instead of following the
		// link. Returning true below means the WebView never follows a link by its default
		// handling.
		try {
			if (!UrlRouter.routeUrl(activity, url, "", activity.webView)) {
				activity.webView.loadUrl(activity.webView.getUrl());
			}
		} catch (Exception ex) {
			// If routing throws, the web view loads the requested URL itself.
			view.loadUrl(url);
		}
		return true;
	}

	WebViewPageClient(WebViewActivity webViewActivity) {
		super();
		activity = webViewActivity;
	}
}
