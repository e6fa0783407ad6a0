package com.qualerel.train.flight;

import com.qualerel.dialog.ResultCallback;

class InterCreditCardInputListener implements ResultCallback {
   final FlightInterCreditCardActivity activity;

   InterCreditCardInputListener(FlightInterCreditCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(String year, String month) {
      // Passes the picked year and month unchanged to the activity.
      this.activity.setExpiryDate(year, month);
   }
}
