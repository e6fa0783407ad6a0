package com.qualerel.train.flight;

import android.content.DialogInterface;

class CreditCardDismissListener2 implements DialogInterface.OnDismissListener {
   final FlightInterCreditCardActivity activity;

   CreditCardDismissListener2(FlightInterCreditCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
   }
}
