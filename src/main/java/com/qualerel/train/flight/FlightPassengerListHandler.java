package com.qualerel.train.flight;

import android.os.Handler;
import android.os.Message;

class FlightPassengerListHandler extends Handler {

	final FlightPassengerListActivity activity;

	FlightPassengerListHandler(FlightPassengerListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.adapter.notifyDataSetChanged();
			break;
		// what 2 empties displayedContacts, refreshes, shows loading and refetches the list;
		// values other than 1 and 2 are ignored.
		case 2:
			activity.displayedContacts.clear();
			activity.adapter.notifyDataSetChanged();
			activity.showLoading();
			activity.getContactList();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
