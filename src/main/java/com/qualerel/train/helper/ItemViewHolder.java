/*
 * Holds the title TextView of a list row for SectionedListAdapter, kept as the row view's tag so
 * recycled rows skip findViewById.
 */
package com.qualerel.train.helper;

import android.widget.TextView;

class ItemViewHolder {
	TextView titleView;
	
	final SectionedListAdapter owner;
	
	ItemViewHolder(SectionedListAdapter owner)
	{
		this.owner = owner;
	}
}
