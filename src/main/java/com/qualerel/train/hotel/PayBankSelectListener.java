package com.qualerel.train.hotel;

import android.content.DialogInterface;

/** 信用卡选择器事件监听器 */
class PayBankSelectListener implements DialogInterface.OnClickListener {
    final HotelTuangouPaymentCreditCardActivity activity;

    PayBankSelectListener(HotelTuangouPaymentCreditCardActivity hotelTuangouPaymentCreditCardActivity) {
        activity = hotelTuangouPaymentCreditCardActivity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which must be a valid index into docTypeArray. The label shown and the stored index
		// are updated together.
		activity.tv_payment_doc.setText(activity.docTypeArray[which]);
		activity.docType = which;
		dialog.cancel();
		dialog.dismiss();
	}
}
