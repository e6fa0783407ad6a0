/*
 * Handles the answer to the cancel-favorite confirmation dialog. Any button other than "BTN_LEFT"
 * makes the owning fragment send a delete request for the line id of the item captured at
 * construction.
 */
package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.vacation.MemberShipHolidayObject;

//取消我的收藏弹出框的监听器：CancelFavoriteListener
class CancelFavoriteListener implements ButtonClickListener {

	final VacationFavoriteItemLongClickListener owner;
	final MemberShipHolidayObject item;

	@Override
	public void onButtonClick(String button) {
		if (!"BTN_LEFT".equals(button))
			owner.fragment.deleteFavorite(item.getlId());
	}
	
	CancelFavoriteListener(VacationFavoriteItemLongClickListener listener, MemberShipHolidayObject holidayObj) {
		owner = listener;
		item = holidayObj;
	}
}
