/*
 * Handles the buttons of the credit card page's dialog. BTN_LEFT returns without doing anything,
 * BTN_RIGHT finishes the payment activity, and any other name does nothing.
 */
package com.qualerel.train.hotel;

import com.qualerel.dialog.ButtonClickListener;

/** 信用卡页面对话框选择回调接口监听器 */
class CreditCardDialogListener implements ButtonClickListener {
    final HotelTuangouPaymentCreditCardActivity activity;

    CreditCardDialogListener(HotelTuangouPaymentCreditCardActivity hotelTuangouPaymentCreditCardActivity) {
        activity = hotelTuangouPaymentCreditCardActivity;
    }

	@Override
	public void onButtonClick(String buttonName) {
		if (buttonName.equals("BTN_LEFT")) {
			return;
		}
		if (buttonName.equals("BTN_RIGHT")) {
			activity.finish();
		}
	}
}
