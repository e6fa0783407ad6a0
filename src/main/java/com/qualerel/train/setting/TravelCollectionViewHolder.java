/*
 * Holds the name and price text views of one favourites row, so bind can set them without looking
 * them up again.
 */
package com.qualerel.train.setting;

import android.widget.TextView;

class TravelCollectionViewHolder {
	
	final TravelCollectionActivity activity;
	
	public TextView nameView;
	public TextView priceView;
	
	TravelCollectionViewHolder(final TravelCollectionActivity activity) {
		this.activity = activity;
	}
	
}
