/*
 * Reacts to a tap on one installment in the vacation payment list. It always records that
 * installment's amount in detail.paymentBundle. When its isPay flag is "0", it also stores the
 * batch id and starts the payment path that payType selects.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.vacation.PaymentTimesObject;

import java.util.ArrayList;

class VacationPaymentItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final OrderVacationDetail detail;
	final ArrayList<PaymentTimesObject> payments;

	VacationPaymentItemClickListener(OrderVacationDetail orderVacationDetail,
			ArrayList<PaymentTimesObject> arraylist) {
		this.detail = orderVacationDetail;
		this.payments = arraylist;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// The position indexes the payments list given to the constructor, so that list must match
		// the rows shown.
		PaymentTimesObject tempPayment = (PaymentTimesObject) payments
				.get(position);
		detail.paymentBundle.setPayAmount(tempPayment.getPayAmount());
		if ("0".equals(tempPayment.getIsPay())) {
			detail.paymentBundle.setBatchId(tempPayment.getBatchId());
			// payType "1", "2", "22" and "230" lead to choosePayMethod, requestCreditCardList,
			// requestUnionpayDeposit and checkWeChat respectively; any other value stops after the
			// batch id is stored.
			if ("1".equals(tempPayment.getPayType()))
				detail.choosePayMethod();
			else if ("2".equals(tempPayment.getPayType()))
				detail.requestCreditCardList();
			else if ("22".equals(tempPayment.getPayType()))
				detail.requestUnionpayDeposit();
			else if ("230".equals(tempPayment.getPayType()))
				detail.checkWeChat();
		}
	}
}
