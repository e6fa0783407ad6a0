/*
 * Any tag except BTN_LEFT, including null, cancels the long-pressed favorite.
 */
package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 此回调用于控制取消收藏对话框按钮事件监听
 * 
 * 
 */
class CancelCollectionCallback implements ButtonClickListener {
	
	HotelSceneryLongClickListener outer;
	
	int position;
	
	CancelCollectionCallback(HotelSceneryLongClickListener outer, int position) {
		this.outer = outer;
		this.position = position;
	}
	
	@Override
	public void onButtonClick(String tag) {
		// When currentType is "1" it takes the hotel ID at position, and for any other value the
		// scenery ID, so position must index the list that is currently shown.
		if (!"BTN_LEFT".equals(tag)) {
			outer.activity.cancelColleciont("1"
					.equals(outer.activity.currentType) ? outer.activity.hotelFavorites
					.get(position).getHotelId() : outer.activity.sceneryFavorites
					.get(position).getSceneryId());	
		}
	}

}
