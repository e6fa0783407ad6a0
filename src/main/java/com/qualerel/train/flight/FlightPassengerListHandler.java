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
		// what 2 refreshes, then empties displayedContacts, shows loading and refetches the list;
		// values other than 1 and 2 are ignored.
		case 2:
			activity.adapter.notifyDataSetChanged();
			activity.displayedContacts.clear();
			activity.showLoading();
			activity.getContactList();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
