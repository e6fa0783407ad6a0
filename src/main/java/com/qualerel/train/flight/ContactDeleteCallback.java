/*
 * Handles the delete-passenger dialog. The left button keeps the contact; the right one removes it
 * from the activity's contacts, redraws the passenger views and then updates the total price.
 * Other tags do nothing.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.setting.ContactListObject;

class ContactDeleteCallback
        implements
        ButtonClickListener {
    final FlightOrderWriteActivity activity;

    final ContactListObject contact;

    ContactDeleteCallback(
            final FlightOrderWriteActivity activity,
            final ContactListObject contact) {
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        if (buttonTag.equals("BTN_LEFT")) {
            return;
        }
        if (buttonTag.equals("BTN_RIGHT")) {
            activity.contacts.remove(contact);

            activity.refreshPassengerViews();

            activity.updateTotalPrice();
        }
    }
}
