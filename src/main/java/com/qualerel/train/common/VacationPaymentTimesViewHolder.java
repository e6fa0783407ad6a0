/*
 * Caches one payment row's five text views so the adapter can refill a recycled row without
 * looking them up again.
 */
package com.qualerel.train.common;

import android.widget.TextView;

class VacationPaymentTimesViewHolder {
	final VacationPaymentTimesAdapter adapter;
	public TextView indexView, priceView, bankView, payTimeView, payButton;

	VacationPaymentTimesViewHolder(VacationPaymentTimesAdapter adapter) {
		this.adapter = adapter;
	}
}
