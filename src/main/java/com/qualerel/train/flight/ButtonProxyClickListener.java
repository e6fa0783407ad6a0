/*
 * Passes a click on one view to the stored button through performClick, so the button's own click
 * handling runs as if it were tapped.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.widget.Button;

/**
 * 这个监听器用作代理
 *
 */
class ButtonProxyClickListener implements
		android.view.View.OnClickListener {
	final FlightListAdapter adapter;

	final Button button;

	ButtonProxyClickListener(
			final FlightListAdapter adapter,
			final Button button) {
		this.adapter = adapter;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		button.performClick();
	}
}
