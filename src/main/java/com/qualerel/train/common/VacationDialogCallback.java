package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

/**
 * Button listener holding OrderVacationDetail; it compares the pressed tag with "BTN_LEFT" and
 * "BTN_RIGHT" and takes no action in either branch.
 */
class VacationDialogCallback implements ButtonClickListener {
    final OrderVacationDetail detail;

    VacationDialogCallback(OrderVacationDetail orderVacationDetail) {
        this.detail = orderVacationDetail;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        if (buttonTag.equals("BTN_LEFT")) {
        }
        if (buttonTag.equals("BTN_RIGHT")) {
        }
    }
}
