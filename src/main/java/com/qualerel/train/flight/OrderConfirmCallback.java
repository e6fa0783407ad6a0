/*
 * Handles the order confirm dialog. The left button cancels the created order by its id; the right
 * button sets the total price from the new customer amount and opens payment.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.ResBodyFlight.GetCreateFlightOrderResBody;

class OrderConfirmCallback
        implements
        ButtonClickListener {
    final FlightOrderWriteActivity activity;

    final GetCreateFlightOrderResBody body;

    OrderConfirmCallback(
            final FlightOrderWriteActivity activity,
            final GetCreateFlightOrderResBody body) {
        this.activity = activity;
        this.body = body;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        if (buttonTag.equals("BTN_LEFT")) {
            activity.cancelOrder(body.getOrderId());
            return;
        }
        if (buttonTag.equals("BTN_RIGHT")) {
            // Everything from the decimal point on is cut off before parsing, so "128.60" becomes
            // 128 and is not rounded. The shortened string is also written back to
            // newCustomerShouldPay.
            if (activity.newCustomerShouldPay.contains(".")) {
                activity.newCustomerShouldPay = activity.newCustomerShouldPay.substring(0,
                        activity.newCustomerShouldPay.indexOf("."));
            }
            activity.totalPrice = Integer.parseInt(
                    activity.newCustomerShouldPay);
            activity.goToPayment();
        }
    }
}
