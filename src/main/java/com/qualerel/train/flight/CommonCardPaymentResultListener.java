/*
 * Handles the two buttons of the pre-payment check dialog on the common-card payment page. The
 * left button opens the international flight order list with FLAG_ACTIVITY_CLEAR_TOP and finishes
 * this page. The right button takes the new-customer amount from the check result and submits the
 * card payment. Any other button string does nothing.
 */
package com.qualerel.train.flight;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.train.common.OrderInterNationalListFlight;

class CommonCardPaymentResultListener implements ButtonClickListener {
   final FlightInterCommonCardPaymentActivity activity;
   final FlightBeforePayCheckResBody body;

   CommonCardPaymentResultListener(FlightInterCommonCardPaymentActivity activity, FlightBeforePayCheckResBody body) {
      this.activity = activity;
      this.body = body;
   }

   @Override
   public void onButtonClick(String button) {
      if(button.equals("BTN_LEFT")) {
         Intent intent = new Intent();
         intent.setClass(this.activity.mContext, OrderInterNationalListFlight.class);
         // clear the activities above the order list
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         this.activity.startActivity(intent);
         this.activity.finish();
      } else if(button.equals("BTN_RIGHT")) {
         // Order matters here: payInfo gets the amount from the check result before
         // submitCreditCardPayment is called.
         this.activity.payInfo.setTotalAmount(this.body.getNewCustomerShouldPay());
         this.activity.submitCreditCardPayment();
      }

   }
}
