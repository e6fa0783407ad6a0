/*
 * Handles the result message of the payment SDK on the main thread. For what == 1 it closes the
 * progress dialog, takes the status between "resultStatus={" and "};memo=" in the result string,
 * and opens the success screen, a retry dialog or the payment-help screen. Parsing errors show a
 * failure dialog.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.payment.PayResultHelpActivity;

class InternationalPaymentResultHandler extends Handler {
    final FlightInternationalChoosePaymentActivity activity;

    InternationalPaymentResultHandler(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            Intent pay;
            // msg.obj is cast before the switch. A non-String obj throws ClassCastException, which
            // the outer catch only logs.
            String result = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    activity.dismissProgressDialog();
                    try {
                        // Example: for "resultStatus={9000};memo={}", pos is 0 and pos2 is 18. The
                        // substring starts at 0 + 14, the length of "resultStatus={", so
                        // tradeStatus is "9000".
                        int pos = result.indexOf("resultStatus=");
                        int pos2 = result.indexOf("};memo=");
                        // A missing marker or a null result makes substring or indexOf throw, and
                        // the inner catch then shows the failure dialog.
                        String tradeStatus = result.substring(pos + "resultStatus={".length(), pos2);

                        // The success screen gets the activity's orderPayInfo and isInter = true.
                        if (tradeStatus.equals("9000")) {
                            pay = new Intent();
                            pay.setClass(activity, FlightQuickAlipaySuccessActivity.class);
                            pay.putExtra("getFlightOrderPayInfoResBody", activity.orderPayInfo);
                            pay.putExtra("isInter", true);
                            activity.startActivity(pay);

                        } else if (tradeStatus.equals("6001") || tradeStatus.equals("4000")) {
                            // Both "6001" and "4000" lead to the same cancel-and-retry dialog.
                            new MessageDialog(activity, new PayRetryDialogListener(InternationalPaymentResultHandler.this), View.VISIBLE, "支付取消,请您重新支付！", "取消", "确认", "2").showCenter();
                        } else {
                            // Any other status code opens the payment-help screen and no dialog.
                            pay = new Intent();
                            pay.setClass(activity.mContext, PayResultHelpActivity.class);
                            activity.startActivity(pay);
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        new MessageDialog(activity, new PayFailDialogListener(InternationalPaymentResultHandler.this), View.VISIBLE, "支付失败！", "取消", "确认", "2").showCenter();
                    }
                    break;
            }

            // super.handleMessage runs for every message, including values of what that the switch
            // does not handle.
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
