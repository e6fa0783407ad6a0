/*
 * Handler for the passenger list page. Message 1 only redraws the list. Message 2 clears the
 * items, redraws, shows loading and fetches the contact list again. Every message is then passed
 * on to super.
 */
package com.qualerel.train.flight;

import android.os.Handler;
import android.os.Message;

class PassengerListHandler extends Handler {
   final FlightInterPassengerListActivity activity;

   PassengerListHandler(FlightInterPassengerListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 1:
         this.activity.adapter.notifyDataSetChanged();
         break;
      case 2:
         this.activity.contactItems.clear();
         this.activity.adapter.notifyDataSetChanged();
         this.activity.showLoading();
         this.activity.getContactList();
      }

      // Reached for every what value, including those the switch does not handle.
      super.handleMessage(message);
   }
}
