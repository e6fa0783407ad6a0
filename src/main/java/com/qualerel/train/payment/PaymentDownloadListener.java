package com.qualerel.train.payment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A file link in the cashier page (such as a bank's control) is handed to the system to download.
 */
class PaymentDownloadListener implements DownloadListener {

	PaymentDownloadListener(AlipayPaymentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final AlipayPaymentActivity activity;
}
