/*
 * Holds the title and price text views of one FavoriteItemView, so bindData can set them without
 * looking them up again.
 */
package com.qualerel.train.setting;

import android.widget.TextView;

class FavoriteItemViewHolder {

	public TextView titleView, priceView;
	final CollectionCruiseFragment fragment;

	FavoriteItemViewHolder(CollectionCruiseFragment fragment) {

		this.fragment = fragment;
	}

}
