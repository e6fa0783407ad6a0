/*
 * Maps what values 1 to 6 to the activity's Alisecure, Alipay, credit card, UnionPay, YiLian and
 * Weixin payment calls. Any other value does nothing.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Routes payment-mode messages (the pay mode checkPriceChange was called with) to the payment
 * request of that mode.
 */
class PaymentFlowHandler extends Handler {
    final FlightInternationalChoosePaymentActivity activity;

    PaymentFlowHandler(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.payByAlisecure();
        } else if (msg.what == 2) {
            activity.payByAlipay();
        } else if (msg.what == 3) {
            // A logged-in member first gets saved cards loaded. Otherwise the card entry screen
            // opens with the pay info, fromSource as "tag" and the total price.
            if (activity.isMemberLoggedIn()) {
                activity.loadCreditCards();
            } else {
                Intent in = new Intent(activity.mContext, FlightInterCreditCardActivity.class);
                in.putExtra("getFlightOrderPayInfoResBody", activity.orderPayInfo);
                in.putExtra("tag", activity.fromSource);
                in.putExtra("totalPrice", activity.totalPrice);
                activity.startActivity(in);
            }
        } else if (msg.what == 4) {
            activity.requestUnionPay();
        } else if (msg.what == 5) {
            activity.payByYiLian();
        } else if (msg.what == 6) {
            activity.payByWeixin();
        }
    }
}
