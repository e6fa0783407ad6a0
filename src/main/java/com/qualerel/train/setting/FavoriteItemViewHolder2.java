package com.qualerel.train.setting;

import android.widget.TextView;

//收藏出境游页面：FavoriteItemViewHolder2
class FavoriteItemViewHolder2 {
	/**
	 * Filled once in the FavoriteItemView2 constructor and reused on every bind.
	 */
	public TextView titleView;
	public TextView priceView;
	
	final VacationCollectionFragment fragment;
	FavoriteItemViewHolder2(VacationCollectionFragment fragment1) {
		fragment = fragment1;
	}
}
