package com.qualerel.train.payment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AlipayProgressClient extends WebChromeClient
{

	AlipayProgressClient(AlipayPaymentActivity alipaypaymentactivity)
	{
		super();
		activity = alipaypaymentactivity;
	}

	public void onProgressChanged(WebView webview, int i)
	{
		// At 100 the page is loaded: the progress bar and stop button are hidden, and refresh is
		// shown.
		if (i == 100)
		{
			// 8 is View.GONE and 0 is View.VISIBLE.
			activity.progressBar.setVisibility(8);
			activity.stopButton.setVisibility(8);
			activity.refreshButton.setVisibility(0);
		} else
		{
			activity.progressBar.setVisibility(0);
			activity.stopButton.setVisibility(0);
			activity.refreshButton.setVisibility(8);
		}

	}

	final AlipayPaymentActivity activity;
}
