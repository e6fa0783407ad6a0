/*
 * Turns a payment result string, sent as message 1, into the next screen. It cuts out the status
 * between "resultStatus={" and "};memo=". Status 9000 opens the success page and closes this one,
 * 6001 or 4000 shows a cancel toast, and any other status opens the help page. Other message codes
 * are ignored.
 */
package com.qualerel.train.train;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.qualerel.train.payment.PayResultHelpActivity;

class PayResultHandler extends Handler {

    final TrainPaymentOptionActivity activity;

    PayResultHandler(TrainPaymentOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                String resultInfo = (String) msg.obj;
                int index1 = resultInfo.indexOf("resultStatus=");
                // Example: "resultStatus={9000};memo={}" gives index1 0, a start of 14 (the prefix
                // length) and an end of 18, so the substring is "9000".
                int index_start = index1 + "resultStatus={".length();
                int index_end = resultInfo.indexOf("};memo=");
                String resultStatus;
                try {
                    resultStatus = resultInfo.substring(index_start, index_end);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showToast("支付结果返回异常", false);
                    break;
                }

                if ("9000".equals(resultStatus)) {
                    Intent intent = new Intent(activity, TrainOrderPaySuccessActivity.class);
                    intent
                        .putExtra("GetTrainOrderDetailsResBody", activity.orderDetails);
                    intent.putExtra("title", "支付成功");
                    intent.putExtra("t1", "恭喜您，订单支付成功");
                    intent
                        .putExtra("t2", "请您携带好购票时的有效证件原件尽快到火车站售票窗口或铁路代售点换取纸质车票后乘车");
                    activity.startActivity(intent);
                    // Closing the payment screen after starting the success screen keeps it off
                    // the back stack.
                    activity.finish();
                } else if ("6001".equals(resultStatus) || "4000".equals(resultStatus)) {
                    activity.showToast("支付取消", false);
                } else {
                    final Intent intent = new Intent(activity, PayResultHelpActivity.class);
                    activity.startActivity(intent);
                }
            }
            break;
            default:
                break;
        }
    }
}
