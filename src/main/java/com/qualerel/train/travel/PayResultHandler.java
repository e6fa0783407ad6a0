/*
 * Turns a payment result message into the next screen: for what == 1 it cuts the status code out
 * of the result string, then either launches PayResultActivity with a ToggleState or shows a
 * MessageDialog. Failures while parsing or launching show an error dialog, and anything else that
 * throws is only printed.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.model.ToggleState;
import com.qualerel.train.payment.PayResultActivity;
import com.qualerel.util.AppUtils;

/**
 * 支付宝支付结果回执
 */
class PayResultHandler extends Handler {
    final TravelChoosePaymentActivity activity;

    PayResultHandler(TravelChoosePaymentActivity chooseTravelActivity) {
        this.activity = chooseTravelActivity;
    }

    public void handleMessage(Message msg) {
        try {
            // msg.obj must be a String; otherwise the cast throws and the outer catch only prints
            // the trace.
            String msgStr = (String) msg.obj;
            switch (msg.what) {
                // Only what == 1 is handled; other codes go straight to super.handleMessage.
                case 1:
                    activity.dismissProgressDialog();
                    AppUtils.ignore(TravelChoosePaymentActivity.appName, msgStr);
                    try {
                        int startIndex = msgStr.indexOf("resultStatus=");
                        // Takes the text between "resultStatus={" and "};memo=": for
                        // "resultStatus={9000};memo={}" begin is 0+14 and end is 18, giving
                        // "9000"; a missing "};memo=" gives end -1 and throws into the catch
                        // below.
                        String clipStr = msgStr.substring(startIndex
                                        + "resultStatus={".length(),
                                msgStr.indexOf("};memo="));
                        if (clipStr.equals("9000")) {
                            // Reuses the activity's own launch Intent, so its existing extras
                            // travel to PayResultActivity along with payResultBundle.
                            Intent intent = activity.getIntent();
                            ToggleState resultState = new ToggleState();
                            resultState.setEnabled(true);
                            resultState.setCount(1);
                            intent.putExtra("payResultBundle", resultState);
                            intent.setClass(activity.mContext, PayResultActivity.class);
                            activity.startActivity(intent);
                        } else if (clipStr.equals("6001")
                                || clipStr.equals("4000")) {
                            new MessageDialog(activity.getApplicationContext(),
                                    new PayRetryDialogListener(this),
                                    View.VISIBLE,
                                    "支付取消,请您重新支付！",
                                    "取消", "确认", "2").showCenter();
                        } else {
                            // Any other status code reports a ToggleState with enabled false.
                            ToggleState resultState = new ToggleState();
                            resultState.setEnabled(false);
                            resultState.setCount(1);
                            Intent intent = activity.getIntent();
                            intent.putExtra("payResultBundle", resultState);
                            intent.setClass(activity.mContext, PayResultActivity.class);
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new MessageDialog(activity.getApplicationContext(),
                                new PayErrorDialogListener(this),
                                View.VISIBLE,
                                "支付出现异常！",
                                "取消", "确认", "2").showCenter();
                    }
                    break;
            }
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
