/*
 * Asks for confirmation before cancelling a cruise favorite on a long press. The pressed item goes
 * to a CancelFavoriteCallback, which sends the cancel request if the user confirms.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.vacation.MemberShipHolidayObject;

class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final CollectionCruiseFragment fragment;

	FavoriteItemLongClickListener(CollectionCruiseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view,
			int index, long id) {
		// The item is read from the adapter at the pressed position and handed to the callback, so
		// later list changes do not alter it.
		final MemberShipHolidayObject item = (MemberShipHolidayObject) adapterView
				.getItemAtPosition(index);

		MessageDialog2 dialog = new MessageDialog2(fragment.activity,
				new CancelFavoriteCallback(this, item), View.VISIBLE, "确定要取消收藏？", "取消",
				"确定");
		dialog.showCentered();

		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
