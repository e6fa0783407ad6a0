/*
 * A click reloads the current page's WebView at its current url and marks it connected, so
 * onPageFinished shows the page unless another error clears the flag.
 */
package com.qualerel.train.strategy;

import android.view.View;

/**
 * 网页重新加载点击监听
 * 
 */
class WebPageReloadListener implements View.OnClickListener {
	final StrategyAttrsScrollActivity activity;

	WebPageReloadListener(StrategyAttrsScrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webViews.get(activity.currentPos).loadUrl(
				activity.webViews.get(activity.currentPos).getUrl());
		activity.connectedFlags[activity.currentPos] = true;
	}
}
