package com.qualerel.train.setting;

import android.widget.TextView;

//收藏出境游页面：VacationFavoriteItemViewHolder
class VacationFavoriteItemViewHolder {
	/**
	 * Filled once in the VacationFavoriteItemView constructor and reused on every bind.
	 */
	public TextView titleView;
	public TextView priceView;
	
	final VacationCollectionFragment fragment;
	VacationFavoriteItemViewHolder(VacationCollectionFragment fragment1) {
		fragment = fragment1;
	}
}
