/*
 * Holds the title view of one favorites row, so CollectionAdapter can reuse it.
 */
package com.qualerel.train.strategy;

import android.widget.TextView;

final class CollectionViewHolder {
	final CollectionAdapter owner;
	public TextView titleView;

	CollectionViewHolder(CollectionAdapter adapter) {
		this.owner = adapter;
	}

}
