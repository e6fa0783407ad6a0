package com.qualerel.train.payment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AlipayUrlLoadClient extends WebViewClient
{

	AlipayUrlLoadClient(AlipayPaymentActivity alipaypaymentactivity) {
		super();
		activity = alipaypaymentactivity;
	}

	/**
	 * Opens tel: links, matched case-insensitively, in the dialer. If that throws, the link loads
	 * in the WebView instead.
	 */
	public boolean shouldOverrideUrlLoading(WebView webview, String s) {
		if (s != null && s.toLowerCase().startsWith("tel:")) {
			try {
				activity.openDialActivity(s);
				return true;
			} catch (Exception exception) {
			}
		}

		webview.loadUrl(s);
		// Always true, so every link stays in this WebView.
		return true;
	}

	final AlipayPaymentActivity activity;
}
