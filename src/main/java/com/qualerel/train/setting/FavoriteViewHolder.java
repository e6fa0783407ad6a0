/*
 * Caches the four text views of a favorite row so getView can skip repeated lookups.
 */
package com.qualerel.train.setting;

import android.widget.TextView;

/**
 * 收藏列表项视图容器
 * 
 */
class FavoriteViewHolder {
	
	TextView nameView, countView, descView, priceView;
	
}
