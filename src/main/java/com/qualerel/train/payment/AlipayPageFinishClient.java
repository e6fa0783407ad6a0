/*
 * After each page load, passes the page's status field to a page-side Methods object and, unless
 * the payment activity is over, the whole HTML as well.
 */
package com.qualerel.train.payment;

import android.webkit.WebView;

class AlipayPageFinishClient extends AlipayUrlLoadClient {

	@Override
	public void onPageFinished(WebView view, String url) {
		view.loadUrl("javascript:window.Methods.getHTML(document.getElementById('status').value);");
		if (!activity.isOver)
			try {
				view.loadUrl("javascript:window.Methods.getHTML2(document.getElementsByTagName('html')[0].innerHTML);");

			} catch (Exception ex) {
			}
		// Delegating keeps the base client's page-finished handling.
		super.onPageFinished(view, url);
	}

	AlipayPageFinishClient(AlipayPaymentActivity activity) {
		super(activity);
		this.activity = activity;
	}

	final AlipayPaymentActivity activity;
}
