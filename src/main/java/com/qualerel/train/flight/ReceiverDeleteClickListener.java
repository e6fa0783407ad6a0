/*
 * Acts on the buttons of the receiver delete dialog: the right button deletes the receiver at
 * position, by its id through removeReciver when logged in with a token, otherwise locally through
 * deleteReceiver.
 */
package com.qualerel.train.flight;

import android.text.TextUtils;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.Flight.RecieverObject;
import com.qualerel.util.AppConfig;

class ReceiverDeleteClickListener implements ButtonClickListener {
    final FlightAddressListActivity activity;
    final int position;

    ReceiverDeleteClickListener(FlightAddressListActivity activity, int p) {
        this.activity = activity;
        position = p;
    }

    @Override
    public void onButtonClick(String tag) {
        // The left button, and any tag besides the two, does nothing.
        if (tag.equals("BTN_LEFT")) {
        } else if (tag.equals("BTN_RIGHT")) {
            // Both the loggedIn flag and a nonempty userToken are needed for the id-based removal.
            if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
                String id = activity.receivers.get(position).getId();
                activity.removeReciver(id);
            } else {
                activity.deleteReceiver(position);
            }
        }
    }
}
