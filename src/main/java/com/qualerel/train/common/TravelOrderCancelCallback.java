/*
 * Listener for the travel order's cancel dialog: the right button calls detail.cancelOrder, and
 * the left button does nothing.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class TravelOrderCancelCallback implements ButtonClickListener {
    final OrderTravelDetail detail;

    TravelOrderCancelCallback(OrderTravelDetail orderTravelDetail) {
        detail = orderTravelDetail;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        // The tag must not be null, because equals is called on it.
        if (buttonTag.equals("BTN_LEFT")) {
        }
        if (buttonTag.equals("BTN_RIGHT")) {
            detail.cancelOrder();
        }
    }
}
