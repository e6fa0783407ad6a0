/*
 * Caches the name text view of one favorites row, so CollectionListAdapter can skip findViewById
 * on recycled rows.
 */
package com.qualerel.train.strategy;

import android.widget.TextView;

final class CollectionItemHolder {
	final CollectionListAdapter adapter;
	 public TextView text;
	 CollectionItemHolder(CollectionListAdapter adapter){
		this.adapter = adapter;
	 }
}
