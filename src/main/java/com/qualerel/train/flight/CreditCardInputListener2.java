package com.qualerel.train.flight;

import com.qualerel.dialog.ResultCallback;

class CreditCardInputListener2 implements ResultCallback {
   final FlightInterCreditCardActivity activity;

   CreditCardInputListener2(FlightInterCreditCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(String value, String text) {
      // Passes the dialog's value and display text unchanged to the activity.
      this.activity.setExpiryDate(value, text);
   }
}
