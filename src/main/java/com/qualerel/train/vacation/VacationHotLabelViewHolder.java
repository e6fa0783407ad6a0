/*
 * Caches the label TextView of one hot label grid cell so recycled cells skip findViewById.
 */
package com.qualerel.train.vacation;

import android.widget.TextView;

class VacationHotLabelViewHolder {
	final VacationHotLabelAdapter adapter;
	public TextView labelText;

	VacationHotLabelViewHolder(VacationHotLabelAdapter hotLableAdapter) {
		this.adapter =  hotLableAdapter;
	}
}
