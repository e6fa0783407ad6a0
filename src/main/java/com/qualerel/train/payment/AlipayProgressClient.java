/*
 * Mirrors WebView load progress in the payment activity's toolbar: a progress bar and stop button
 * while loading, and a refresh button once loading is complete.
 */
package com.qualerel.train.payment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AlipayProgressClient extends WebChromeClient
{

	AlipayProgressClient(AlipayPaymentActivity activity)
	{
		super();
		this.activity = activity;
	}

	public void onProgressChanged(WebView view, int newProgress)
	{
		// Only exactly 100 counts as done, so 99 still shows the stop button.
		if (newProgress == 100)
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
