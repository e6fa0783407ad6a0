/*
 * Processes the payment result string that arrives as msg.obj for OrderVacationDetail, and acts
 * only on message type 1. It extracts the resultStatus value from the string and picks one of
 * three outcomes: the success activity with the payment bundle, a retry dialog, or the failure
 * activity. A parsing failure shows an error dialog instead. Any other exception is printed and
 * dropped.
 */
package com.qualerel.train.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
import com.qualerel.train.vacation.payment.VacationSubmitOrPaymentSuccessActivity;
import com.qualerel.util.AppUtils;

class VacationPaymentHandler extends Handler {
	final OrderVacationDetail detail;

	VacationPaymentHandler(OrderVacationDetail orderVacationDetail) {
		super();
		this.detail = orderVacationDetail;
	}

	@Override
	public void handleMessage(Message msg) {
		String result;
		try {
			result = (String) msg.obj;
			switch (msg.what) {
			case 1:
				detail.dismissProgress();
				AppUtils.ignore(OrderVacationDetail.brandName, result);
				// 解析返回信息判断支付成功与失败
				try {
					// Worked example: for "resultStatus={9000};memo={}", indexOf gives 0, the
					// start is 0 + 14 = 14 and the end is the index of "};memo=", which is 18, so
					// str1 is "9000".
					int REFILL_STUTAS = result.indexOf("resultStatus=");
					// When "};memo=" is absent, the end index is -1 and substring throws, so
					// control passes to the inner catch and its error dialog.
					String str1 = result
							.substring("resultStatus={".length() + REFILL_STUTAS,
									result.indexOf("};memo="));
					if ((str1.equals("9000"))) {
						Intent intent = new Intent(detail.mContext,
								VacationSubmitOrPaymentSuccessActivity.class);
						intent.putExtra("payType",
								VacationSubmitOrPaymentSuccessActivity.zfb);
						intent.putExtra("activity_tag",
								"orderVacationDetail_zfb");
						intent.putExtra("vacationPaymentBundle",
								detail.paymentBundle);
						detail.startActivity(intent);
					} else if (str1.equals("6001") || str1.equals("4000")) {
						Context context = detail.getApplicationContext();
						VacationPaymentRetryCallback checkdialog = new VacationPaymentRetryCallback(
								this);
						MessageDialog alert = new MessageDialog(context,
								checkdialog, View.VISIBLE,
								"支付取消,请您重新支付！",
								"取消",
								"确认",
								"2");
						alert.showCenter();
					} else {
						Intent intent = new Intent(detail.mContext,
								VacationSumbitOrPaymentFailureActivity.class);
						intent.putExtra("type",
								VacationSumbitOrPaymentFailureActivity.pay);
						intent.putExtra("productId", 5);
						detail.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Context context = detail.getApplicationContext();
					VacationPaymentErrorCallback checkdialog = new VacationPaymentErrorCallback(
							this);
					MessageDialog alert = new MessageDialog(context,
							checkdialog, View.VISIBLE, "支付出现异常！",
							"取消",
							"确认", "2");
					alert.showCenter();
				}
				break;
			}
			// Runs for every message, including types other than 1.
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
