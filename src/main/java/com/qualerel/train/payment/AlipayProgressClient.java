package com.qualerel.train.payment;

import android.view.View;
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
			activity.progressBar.setVisibility(View.GONE);
			activity.stopButton.setVisibility(View.GONE);
			activity.refreshButton.setVisibility(View.VISIBLE);
		} else
		{
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.stopButton.setVisibility(View.VISIBLE);
			activity.refreshButton.setVisibility(View.GONE);
		}

	}

	final AlipayPaymentActivity activity;
}
