/*
 * Handles payment-result messages on the Looper of the thread that creates it, since the
 * no-argument Handler constructor runs; only what 1 acts. The status cut from the result text
 * picks the outcome: 9000 opens the success activity with the payment bundle, 6001 or 4000 shows a
 * cancel dialog, any other status opens the failure activity, and a parse failure shows an error
 * dialog.
 */
package com.qualerel.train.vacation.payment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
import com.qualerel.util.AppUtils;

/**
 * 支付结果handler
 * 
 */
class PaymentResultHandler extends Handler {

	final VacationChoosePaymentActivity activity;

	PaymentResultHandler(VacationChoosePaymentActivity context) {
		activity = context;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// A non-String obj throws ClassCastException here, before the switch, and reaches the
			// outer catch, which only prints it.
			String info = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.dismissProgressDialog();
				AppUtils.ignore(VacationChoosePaymentActivity.appName, info);
				try {
					String mmemo = "resultStatus={";
					int resultStatusIndex = info.indexOf("resultStatus=");
					int memoIndex = info.indexOf("};memo=");
					// The status lies between "resultStatus={" (14 characters) and "};memo=": for
					// "resultStatus={6001};memo={}" the start is 0+14 and memoIndex is 18, giving
					// "6001". A missing marker yields index -1, substring throws, and the inner
					// catch shows the error dialog.
					String status = info.substring(resultStatusIndex
							+ mmemo.length(), memoIndex);
					if (status.equals("9000")) {
						// 成功，跳转到成功页面
						Intent intent = new Intent(activity.mContext,
								VacationSubmitOrPaymentSuccessActivity.class);
						intent.putExtra("payType",
								VacationSubmitOrPaymentSuccessActivity.zfb);
						// alipay_success
						intent.putExtra("activity_tag",
								"vacationChoosePayment_zfb");
						intent.putExtra("vacationPaymentBundle",
								activity.paymentBundle);
						activity.startActivity(intent);
					} else if (status.equals("6001") || status.equals("4000")) {
						new MessageDialog(activity.getApplicationContext(),
								new PayCancelRetryListener(this),
								View.VISIBLE, "支付取消,请您重新支付！",
								"取消",
								"确认",
								"2").showCenter();
					} else {
						Intent intent = new Intent(activity.mContext,
								VacationSumbitOrPaymentFailureActivity.class);
						intent.putExtra("type",
								VacationSumbitOrPaymentFailureActivity.pay);
						// alipay_fail
						intent.putExtra("productId", 5);
						activity.startActivity(intent);
					}

				} catch (Exception e) {
					e.printStackTrace();
					new MessageDialog(activity.getApplicationContext(),
							new PayErrorRetryListener(this),
							View.VISIBLE, "支付出现异常！",
							"取消",
							"确认",
							"2").showCenter();
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e3) {
			e3.printStackTrace();
		}
	}
};
