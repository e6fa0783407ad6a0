/*
 * Logs event 6041, then passes the click to the activity's onCountSelected with rpCruises and
 * true; the passenger list uses the same call with otherCruises and false.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.util.AppUtils;

class WriteOrderTicketItemClickListener implements AdapterView.OnItemClickListener {
	final VacationWriteOrderActivity activity;

	WriteOrderTicketItemClickListener(VacationWriteOrderActivity vacationWriteOrderActivity) {
		this.activity =  vacationWriteOrderActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppUtils.logEventType0(this.activity, 6041, null);
		this.activity.onCountSelected(this.activity.rpCruises, parent, position, true);
	}
}
