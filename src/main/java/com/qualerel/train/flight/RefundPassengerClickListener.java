/*
 * Toggles a passenger's position in the activity's selectedSet on tap, but only when ticketBounce
 * is exactly "1", then redraws the list through the activity's adapter.
 */
package com.qualerel.train.flight;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class RefundPassengerClickListener implements AdapterView.OnItemClickListener{
	final FlightRefundPassengerActivity activity;

	RefundPassengerClickListener(
			FlightRefundPassengerActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String ticketBounce = activity.passengers.get(position).getTicketBounce();
		if(!TextUtils.isEmpty(ticketBounce)&&ticketBounce.equals("1")){
			if(activity.selectedSet.contains(position)){
				// Set.remove takes an Object, so position is boxed to Integer and the value is
				// removed, not an index.
				activity.selectedSet.remove(position);
			}else{
				activity.selectedSet.add(position);
			}
			activity.adapter.notifyDataSetChanged();
		}
	}
}
