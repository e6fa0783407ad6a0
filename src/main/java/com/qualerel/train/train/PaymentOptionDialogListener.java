/*
 * Handles the payment confirmation dialog. Only BTN_RIGHT starts a payment, passing the order
 * message, the activity's paymentHandler, the value 1 and the activity to the connector; any other
 * button id does nothing.
 */
package com.qualerel.train.train;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.train.helper.AlipayServiceConnector;

class PaymentOptionDialogListener implements ButtonClickListener {

    final TrainPaymentOptionActivity activity;
    final AlipayServiceConnector helper;
    final String message;

    PaymentOptionDialogListener(TrainPaymentOptionActivity activity, AlipayServiceConnector helper, String message) {
        this.activity = activity;
        this.helper = helper;
        this.message = message;
    }

    @Override
    public void onButtonClick(String buttonId) {
        if (buttonId.equals("BTN_LEFT")) {
            // 左侧按钮不做处理
        } else if (buttonId.equals("BTN_RIGHT")) {
            helper.startPayment(message, activity.paymentHandler, 1, activity);
        }
    }

}
