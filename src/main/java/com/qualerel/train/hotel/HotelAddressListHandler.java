/*
 * Refreshes the address list on the handler's thread: codes 1 and 3 only redraw the adapter, while
 * code 2 also empties receiverList and calls getReciverList to reload it; other codes change
 * nothing.
 */
package com.qualerel.train.hotel;

import android.os.Handler;
import android.os.Message;

class HotelAddressListHandler extends Handler {
	final HotelAddressListActivity activity;
	
	HotelAddressListHandler(HotelAddressListActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.addressAdapter.notifyDataSetChanged();
			break;
		case 2:
			activity.addressAdapter.notifyDataSetChanged();
			activity.receiverList.clear();
			activity.getReciverList();
			break;
		case 3:
			activity.addressAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
}
