/*
 * Caches the three text views of one insurant row, so a recycled row is refilled without repeated
 * findViewById lookups.
 */
package com.qualerel.train.scenery;

import android.widget.TextView;

class InsurantViewHolder{
	final OrderSceneryDetailInsurantAdapter adapter;

	InsurantViewHolder(OrderSceneryDetailInsurantAdapter adapter) {
		this.adapter = adapter;
	}
	TextView bookingNameText,bookingMobileText,insuredText;
}
