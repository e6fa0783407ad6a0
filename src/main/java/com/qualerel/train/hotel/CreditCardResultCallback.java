/*
 * Passes the two strings from a dialog result to setExpiryDate on the payment activity, in the
 * order they arrive.
 */
package com.qualerel.train.hotel;

import com.qualerel.dialog.ResultCallback;

class CreditCardResultCallback implements ResultCallback {
    final HotelOrderPaymentCreditCardActivity activity;

    CreditCardResultCallback(HotelOrderPaymentCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String value1, String value2) {
        activity.setExpiryDate(value1, value2);
    }
}
