/*
 * Refreshes the receiver list adapter on the activity's behalf when messages with codes 1, 2 or 3
 * arrive; code 2 also empties receivers and calls getReciverList.
 */
package com.qualerel.train.flight;

import android.os.Handler;
import android.os.Message;

class FlightAddressHandler extends Handler {

    final FlightAddressListActivity activity;

    FlightAddressHandler(FlightAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            activity.adapter.notifyDataSetChanged();
            break;
        case 3: 
            activity.adapter.notifyDataSetChanged();
            break;
        case 2: 
            activity.adapter.notifyDataSetChanged();
            activity.receivers.clear();
            activity.getReciverList();
            break;
        }
        // Messages with other codes skip the switch and reach only the base handler.
        super.handleMessage(msg);
    }
}
