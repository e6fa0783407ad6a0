/*
 * Confirm-dialog listener on the order-write page that takes one contact off the passenger list;
 * the left button does nothing.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.setting.ContactListObject;

class ContactRemoveListener implements ButtonClickListener {
   final FlightInterOrderWriteActivity activity;
   final ContactListObject contact;

   ContactRemoveListener(FlightInterOrderWriteActivity activity, ContactListObject contact) {
      this.activity = activity;
      this.contact = contact;
   }

   @Override
   public void onButtonClick(String button) {
      if(button.equals("BTN_LEFT")) {
         ;
      } else if(button.equals("BTN_RIGHT")) {
         // Once the contact is removed, the passenger count, total price and insurance text are
         // recomputed in that order from the shorter list.
         this.activity.contactList.remove(this.contact);
         this.activity.countPassengers();
         this.activity.refreshTotalPrice();
         this.activity.refreshInsuranceText();
      }

   }
}
