/*
 * Handles a pick in the ID type dialog by showing idTypeNames[which] in paymentDocText and storing
 * that index in selectedIdTypeIndex; the name array and the dialog list must share the same order.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;

class CardTypeClickListener implements DialogInterface.OnClickListener {
    final HotelOrderPaymentCreditCardActivity activity;

    CardTypeClickListener(HotelOrderPaymentCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.paymentDocText.setText(activity.idTypeNames[which]);
        activity.selectedIdTypeIndex = which;
        // The dialog is cancelled first and then dismissed, so it closes after the choice is
        // stored.
        dialog.cancel();
        dialog.dismiss();
    }
}
