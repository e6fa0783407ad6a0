/*
 * Dismiss callback for the card type dialog; onDismiss does nothing, so closing the dialog leaves
 * the activity's state as it was.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;

class CardTypeDismissListener implements DialogInterface.OnDismissListener {
    final HotelOrderPaymentCreditCardActivity activity;

    CardTypeDismissListener(HotelOrderPaymentCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
