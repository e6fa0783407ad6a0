/*
 * Caches a city row's TextView so recycled rows skip lookup.
 */
package com.qualerel.train.vacation;

import android.widget.TextView;

class LeaveCityViewHolder{
	final LeaveCityAdapter adapter;
	LeaveCityViewHolder(LeaveCityAdapter v){
		adapter = v;
	}

	public TextView descView;
}
