/*
 * Feeds the favorites list from either the activity's hotel list or its scenery list. The list is
 * picked on every call by currentType, where "1" means hotels, so changing currentType changes
 * what each method reads. Rows reuse a FavoriteViewHolder that is stored as the view tag.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * 收藏列表适配器
 * 
 * 
 */
class FavoriteListAdapter extends BaseAdapter {

	HotelAndSceneryCollectionActivity activity;
	
	FavoriteListAdapter(HotelAndSceneryCollectionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Sizes are read live, so the count always matches the list that getView will index.
		return "1".equals(activity.currentType) ? activity.hotelFavorites.size() : 
			activity.sceneryFavorites.size();
	}

	@Override
	public Object getItem(int position) {
		return "1".equals(activity.currentType) ? activity.hotelFavorites.get(position) :
			activity.sceneryFavorites.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavoriteViewHolder holder;
		// A fresh row is inflated and its four text views are cached in a holder tag; recycled
		// rows reuse that holder and skip the lookups.
		if(convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_hotel_and_scenery_collection, null);
			holder = new FavoriteViewHolder();
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_collection_name);
			holder.countView = (TextView)convertView.findViewById(R.id.tv_count);
			holder.descView = (TextView)convertView.findViewById(R.id.tv_description);
			holder.priceView = (TextView)convertView.findViewById(R.id.tv_collection_price);
			convertView.setTag(holder);
		} else {
			holder = (FavoriteViewHolder)convertView.getTag();
		}
		// This is set on every bind because a recycled view may have been row 0 before.
		convertView.setBackgroundResource(position == 0 ? R.drawable.selector_cell_top :
			R.drawable.selector_cell_middle);
		if("1".equals(activity.currentType)) {
			holder.nameView.setText(activity.hotelFavorites.get(position).getHotelName());
			holder.countView.setText(activity.hotelFavorites.get(position).getCommentNum());
			holder.descView.setText("人住过");
			String price = activity.hotelFavorites.get(position).getLowestPrice();
			// Cuts the price at its first dot: "268.50" shows as ¥268, and "300" stays ¥300.
			price = price.indexOf(".") != -1 ? price.substring(0, price.indexOf(".")) : price;
			holder.priceView.setText("¥" + price);
		} else {
			holder.nameView.setText(activity.sceneryFavorites.get(position).getSceneryName());
			holder.countView.setText(activity.sceneryFavorites.get(position).getCommentCount());
			holder.descView.setText("人玩过");
			String price = activity.sceneryFavorites.get(position).getTcPrice();
			price = price.indexOf(".") != -1 ? price.substring(0, price.indexOf(".")) : price;
			holder.priceView.setText("¥" + price);
		}
		return convertView;
	}

}
