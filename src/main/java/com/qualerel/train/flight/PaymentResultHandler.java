/*
 * Handles the result string posted back after a payment attempt on FlightChoosePaymentActivity.
 * For message code 1, it closes the paying dialog and extracts the resultStatus value from the
 * text. It then opens the success screen, shows a cancel dialog or opens the payment help screen.
 * A parse failure shows a payment-failed dialog, and other codes go straight to the base Handler.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.payment.PayResultHelpActivity;
import com.qualerel.util.AppUtils;

/**
 * 支付宝结果回调Handler
 */
class PaymentResultHandler extends Handler {

	/** 持有Activity对象的隐藏实例 */
	final FlightChoosePaymentActivity activity;

	PaymentResultHandler(FlightChoosePaymentActivity paymentActivity) {
		// The no-argument Handler binds to the Looper of the constructing thread, so this must be
		// created on a thread that has one, such as the main thread.
		super();
		this.activity = paymentActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// A message whose obj is not a String throws here and is swallowed by the outer catch,
			// so nothing is shown.
			String result = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.dismissPayingDialog();
				AppUtils.ignore(FlightChoosePaymentActivity.appName, result);
				try {
					// The status sits between resultStatus={ and };memo=. For
					// resultStatus={9000};memo=..., the start is index 0 plus 14 and the end is
					// 18, giving 9000. A missing end marker makes substring throw, and the failure
					// dialog appears.
					String strResultStatus = "resultStatus={";
					int nStartPos = result.indexOf("resultStatus=");
					String resultStatusStr = "};memo=";
					int nEndPos = result.indexOf(resultStatusStr);

					// 按照支付结果解释支付结构
					String resultStatus = result.substring(nStartPos
							+ strResultStatus.length(), nEndPos);

					if (resultStatus.equals("9000")) {
						Intent intent = new Intent();
						intent.setClass(activity,
								FlightQuickAlipaySuccessActivity.class);
						// The success screen receives the activity's payInfo, including any total
						// set by the check before payment.
						intent.putExtra("getFlightOrderPayInfoResBody",
								activity.payInfo);
						activity.startActivity(intent);

					} else {
						// Codes 6001 and 4000 are treated alike and show the cancel dialog; every
						// other code opens the help screen.
						if (resultStatus.equals("6001")
								|| resultStatus.equals("4000")) {
							new MessageDialog(
									activity,
									new PaymentCancelDialogListener(this),
									View.VISIBLE, "支付取消,请您重新支付！", "取消",
									"确认", "2")
									.showCenter();
						} else {
							Intent intent = new Intent();
							intent.setClass(activity.mContext,
									PayResultHelpActivity.class);
							activity.startActivity(intent);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					new MessageDialog(activity,
							new PaymentFailDialogListener(this),
							View.VISIBLE, "支付失败！", "取消", "确认",
							"2").showCenter();
				}
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
