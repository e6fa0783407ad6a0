package com.qualerel.train.flight;

import com.qualerel.dialog.ResultCallback;

class InterCreditCardInputListener implements ResultCallback {
   final FlightInterCreditCardActivity activity;

   InterCreditCardInputListener(FlightInterCreditCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(String value, String text) {
      // Passes the dialog's value and display text unchanged to the activity.
      this.activity.setExpiryDate(value, text);
   }
}
