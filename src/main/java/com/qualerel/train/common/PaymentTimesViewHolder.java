/*
 * Caches the five text views of one installment row, so a recycled row skips findViewById.
 */
package com.qualerel.train.common;

import android.widget.TextView;

class PaymentTimesViewHolder {

	public TextView timeView;

	public TextView priceView;

	public TextView bankView;

	public TextView payTimeView;

	public TextView payButton;

	final PaymentTimesAdapter adapter;

	PaymentTimesViewHolder(PaymentTimesAdapter adapter) {
		this.adapter = adapter;
	}

}
