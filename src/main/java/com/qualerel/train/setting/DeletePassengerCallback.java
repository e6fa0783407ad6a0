/*
 * Acts on the confirm dialog for deleting one passenger, using the list position captured when the
 * callback was made.
 */
package com.qualerel.train.setting;

import android.view.View;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.setting.ContactListObject;

class DeletePassengerCallback
        implements ButtonClickListener {
    final CommonPassengerListActivity listActivity;
    final int position;

    DeletePassengerCallback(CommonPassengerListActivity activity, int index) {
        listActivity = activity;
        position = index;
    }

    @Override
    public void onButtonClick(String button) {
        // Only "BTN_RIGHT" deletes; any other button id does nothing.
        if (button.equals("BTN_RIGHT")) {
            // The id is read at the captured position, so passengerList must not change between
            // showing the dialog and this click.
            String contactId = listActivity.passengerList.get(position).getContactId();
            listActivity.passengerListView.setVisibility(View.GONE);
            listActivity.deletePassenger(contactId);
        }
    }
}
