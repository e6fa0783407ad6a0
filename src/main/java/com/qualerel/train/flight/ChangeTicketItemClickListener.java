/*
 * Toggles a passenger's selection on the ticket-change screen when its row is tapped, then asks
 * the passenger adapter to redraw so the checkbox follows checkedPassengers.
 */
package com.qualerel.train.flight;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class ChangeTicketItemClickListener implements AdapterView.OnItemClickListener {

	final FlightChangeTicketActivity activity;

	ChangeTicketItemClickListener(FlightChangeTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		String isCanTicketChange = activity.passengers.get(position)
				.getTicketEndorse();
		// Only passengers whose endorse flag is exactly 1 can be toggled; taps on any other row
		// are ignored.
		if (!TextUtils.isEmpty(isCanTicketChange)
				&& "1".equals(isCanTicketChange)) {
			if (activity.checkedPassengers.contains(position)) {
				activity.checkedPassengers.remove(position);
			} else {
				activity.checkedPassengers.add(position);
			}
			activity.passengerAdapter.notifyDataSetChanged();
		}
	}

}
