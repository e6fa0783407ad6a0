/*
 * Passes a click in the other cruise list to the activity's onCountSelected with otherCruises and
 * false, where the ticket list passes true.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.widget.AdapterView;

class WriteOrderPassengerItemClickListener implements AdapterView.OnItemClickListener {
	final VacationWriteOrderActivity activity;

	WriteOrderPassengerItemClickListener(VacationWriteOrderActivity vacationWriteOrderActivity) {
		this.activity = vacationWriteOrderActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.onCountSelected(this.activity.otherCruises, parent, position, false);
	}
}
