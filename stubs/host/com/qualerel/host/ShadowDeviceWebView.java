// Robolectric's WebView as the device's (test scope, robolectric.properties): a page it loads is
// told to its WebViewClient as started and finished, with that URL, and to its WebChromeClient as
// fully loaded (progress 100); a javascript: URL loads no page.
package com.qualerel.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

@Implements(WebView.class)
public class ShadowDeviceWebView extends ShadowWebView {
	@RealObject
	private WebView webView;

	@Implementation
	@Override
	protected void loadUrl(String url, Map<String, String> headers) {
		if (url.startsWith("javascript:")) {
			// a script run on the page shown: no page loads and the page's URL stays
			return;
		}
		super.loadUrl(url, headers);
		new Handler(Looper.getMainLooper()).post(() -> {
			WebViewClient client = getWebViewClient();
			if (client != null) {
				client.onPageStarted(webView, url, null);
				client.onPageFinished(webView, url);
			}
			WebChromeClient chrome = getWebChromeClient();
			if (chrome != null) {
				chrome.onProgressChanged(webView, 100);
			}
		});
	}
}
