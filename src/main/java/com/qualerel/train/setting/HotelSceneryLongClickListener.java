/*
 * Long-pressing a favorite opens a centered confirm dialog. Its callback receives this listener
 * and the pressed position, so it can later reach the activity and pick the item.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.dialog.MessageDialog2;

/**
 * 收藏列表长按取消收藏的监听
 * 
 * 
 */
class HotelSceneryLongClickListener implements AdapterView.OnItemLongClickListener {
	
	HotelAndSceneryCollectionActivity activity;
	
	HotelSceneryLongClickListener(HotelAndSceneryCollectionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		new MessageDialog2(activity, new CancelCollectionCallback(this, position), View.VISIBLE, "确定要取消收藏？", "取消", "确定").showCentered();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
