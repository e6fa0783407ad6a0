/*
 * On a long press, logs an event and shows a centred confirmation dialog for the pressed travel
 * line; CancelCollectionListener does the removal when it is confirmed.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.util.AppUtils;

class TravelCollectionItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final TravelCollectionActivity activity;
	
	TravelCollectionItemLongClickListener(final TravelCollectionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		AppUtils.logEventType0(activity.activity, 5093, null);
		TravelLineObject travel = (TravelLineObject) parent.getItemAtPosition(position);
		// Passing this lets CancelCollectionListener reach the collection activity through the
		// activity field.
		final MessageDialog2 messageDialog = new MessageDialog2(activity, new CancelCollectionListener(this, travel), View.VISIBLE, "确定要取消收藏？", "取消", "确定");
		messageDialog.showCentered();
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}

}
