/*
 * Dismiss listener for the card-expiry picker. onDismiss has an empty body, so closing the picker
 * changes no state on the activity.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;

/** 信用卡过期时间选择窗口消失监听器 */
class CreditCardDismissListener implements DialogInterface.OnDismissListener {
    final HotelTuangouPaymentCreditCardActivity activity;

    CreditCardDismissListener(HotelTuangouPaymentCreditCardActivity hotelTuangouPaymentCreditCardActivity) {
        activity = hotelTuangouPaymentCreditCardActivity;
    }

	@Override
	public void onDismiss(DialogInterface dialog) {
	}
}
