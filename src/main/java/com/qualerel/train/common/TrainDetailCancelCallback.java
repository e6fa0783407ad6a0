/*
 * Reacts to the cancel-confirmation dialog of OrderTrainDetail: the right button calls
 * detail.cancelOrder, and the left button does nothing.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class TrainDetailCancelCallback implements ButtonClickListener {
    final OrderTrainDetail detail;

    TrainDetailCancelCallback(OrderTrainDetail detail) {
        this.detail = detail;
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
