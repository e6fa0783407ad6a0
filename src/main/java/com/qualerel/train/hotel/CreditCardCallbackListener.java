/*
 * Card-expiry picker callback that passes the chosen year and month strings unchanged to the
 * payment activity's setExpiry.
 */
package com.qualerel.train.hotel;

import com.qualerel.dialog.ResultCallback;

/** 信用卡过期时间选择回调监听器 */
class CreditCardCallbackListener implements ResultCallback {
	final HotelTuangouPaymentCreditCardActivity activity;

	CreditCardCallbackListener(HotelTuangouPaymentCreditCardActivity hotelTuangouPaymentCreditCardActivity) {
		activity = hotelTuangouPaymentCreditCardActivity;
	}

	@Override
	public void onResult(String year, String month) {
		activity.setExpiry(year, month);
	}
}
