package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class CreditCardCancelListener implements ButtonClickListener {
   final FlightInterCreditCardActivity activity;

   CreditCardCancelListener(FlightInterCreditCardActivity activity) {
      this.activity = activity;
   }

   /**
    * This dialog is acknowledge-only: neither the left button nor any other label causes an
    * action.
    */
   @Override
   public void onButtonClick(String button) {
      if(button.equals("BTN_LEFT")) {
         ;
      }

   }
}
