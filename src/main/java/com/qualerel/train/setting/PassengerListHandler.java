/*
 * Runs on the thread of the Looper it was created on, and drives refreshes of
 * CommonPassengerListActivity's list through message codes.
 */
package com.qualerel.train.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PassengerListHandler extends Handler {
    final CommonPassengerListActivity listActivity;

    PassengerListHandler(CommonPassengerListActivity activity) {
        super();
        listActivity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // What 1 only redraws the list from its current contents.
                listActivity.adapter.notifyDataSetChanged();
                break;

            case 2:
                // What 2 empties the list and redraws it before getContactList, so old rows
                // disappear while the progress bar shows and the list reloads.
                listActivity.passengerList.clear();
                listActivity.adapter.notifyDataSetChanged();
                listActivity.progressBar.setVisibility(View.VISIBLE);
                listActivity.getContactList();
                break;
            default:
                break;
        }
        // Messages with any other what value change nothing here before reaching the base Handler.
        super.handleMessage(message);
    }
}
