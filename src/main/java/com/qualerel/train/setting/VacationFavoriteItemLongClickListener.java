/*
 * On a long press of a favorite line, reads that item from the adapter view and shows a centered
 * MessageDialog2 asking to cancel the favorite, with buttons "取消" and "确定". CancelFavoriteListener
 * holds the item and sends the delete once the dialog is answered.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.vacation.MemberShipHolidayObject;

//出境游名字长按监听，取消收藏（显示dialog）：VacationFavoriteItemLongClickListener
class VacationFavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final VacationCollectionFragment fragment;

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterview, View itemView, int itemPosition,
			long itemId) {
		final MemberShipHolidayObject tFavorite = (MemberShipHolidayObject) adapterview
				.getItemAtPosition(itemPosition);
		MessageDialog2 dialog = new MessageDialog2(fragment.activity,
				new CancelFavoriteListener(this, tFavorite), View.VISIBLE,
				"确定要取消收藏？", "取消", "确定");
		dialog.showCentered();
		// Returning true consumes the long press, so the ordinary item click does not also fire
		// and open the detail page.
		return true;
	}
	
	VacationFavoriteItemLongClickListener(VacationCollectionFragment fragment1) {
		fragment = fragment1;
	}
}
