package com.qualerel.train.common;

import android.widget.TextView;

/**
 * Holds one row's text views so that recycled rows skip the lookups.
 */
class PaymentTimesViewHolder2 {
	final PaymentTimesAdapter2 adapter;
	public TextView indexView, priceView, bankView, payTimeView, payButton;

	PaymentTimesViewHolder2(PaymentTimesAdapter2 adapter) {
		this.adapter = adapter;
	}
}
