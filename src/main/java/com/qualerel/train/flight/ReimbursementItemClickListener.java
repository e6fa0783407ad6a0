/*
 * Records the tapped receiver as the activity's selectedId and redraws the receiver list; a
 * receiver with a null or empty id stores "isSelect", which ReceiverAdapter draws as every row
 * checked.
 */
package com.qualerel.train.flight;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class ReimbursementItemClickListener implements AdapterView.OnItemClickListener {
	final FlightReimbursementActivity activity;

	ReimbursementItemClickListener(FlightReimbursementActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(TextUtils.isEmpty(activity.addressAdapter.getReceiverId(position))){
			activity.selectedId = "isSelect";
		}else {
			activity.selectedId = activity.addressAdapter.getReceiverId(position);
		}
		activity.addressAdapter.notifyDataSetChanged();
	}
}
