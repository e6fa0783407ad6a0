/*
 * Keeps all navigation inside the payment WebView and hands tel: links to the activity's dialer
 * helper instead.
 */
package com.qualerel.train.payment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AlipayUrlLoadClient extends WebViewClient
{

	AlipayUrlLoadClient(AlipayPaymentActivity activity) {
		super();
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The match ignores case, so TEL: also dials; if dialing throws, the tel: URL falls
		// through to loadUrl.
		if (url != null && url.toLowerCase().startsWith("tel:")) {
			try {
				activity.openDialActivity(url);
				return true;
			} catch (Exception exception) {
			}
		}

		view.loadUrl(url);
		return true;
	}

	final AlipayPaymentActivity activity;
}
