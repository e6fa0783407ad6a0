/*
 * Listener for the dialog shown after an international order is created. The left button cancels
 * that order by its id. The right button stores the order id and serial id on the write page and
 * then opens payment.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.ResBodyFlight.CreateInterOrderResBody;

class OrderCreatedResultListener implements ButtonClickListener {
   final FlightInterOrderWriteActivity activity;
   final CreateInterOrderResBody body;

   OrderCreatedResultListener(FlightInterOrderWriteActivity activity, CreateInterOrderResBody body) {
      this.activity = activity;
      this.body = body;
   }

   @Override
   public void onButtonClick(String button) {
      if(button.equals("BTN_LEFT")) {
         this.activity.cancelOrder(this.body.getOrderId());
      } else if(button.equals("BTN_RIGHT")) {
         // Both ids are set before openPaymentPage is called, so they hold this order's values
         // when it runs.
         this.activity.orderId = this.body.getOrderId();
         this.activity.orderSerialId = this.body.getOrderSerialId();
         this.activity.openPaymentPage();
      }

   }
}
