/*
 * Caches a row's description TextView so recycled rows skip findViewById.
 */
package com.qualerel.train.vacation;

import android.widget.TextView;

class ActivityViewHolder{
	final ActivityAdapter adapter;
	ActivityViewHolder(ActivityAdapter a){
		adapter = a;
	}
	TextView descView;
}
