/*
 * Keeps the ticket count on the order submit screen in range and refreshes prices and buttons
 * after each edit.
 */
package com.qualerel.train.scenery;

import android.text.Editable;
import android.text.TextWatcher;

class SceneryOrderSubmitTextWatcher implements TextWatcher {
    final SceneryOrderSubmitActivity activity;

    SceneryOrderSubmitTextWatcher(SceneryOrderSubmitActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        this.activity.checkFieldHints();
    }

    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        try {
            this.activity.ticketNum = Integer.parseInt(s
                    .toString());
            // Zero or a negative number becomes 1; setText runs this watcher again with "1".
            if (this.activity.ticketNum <= 0) {
                this.activity.ticketNum = 1;
                this.activity.ticketNumEdit.setText("" + this.activity.ticketNum);
            } else {
                if (this.activity.ticketNum > this.activity.maxTicketNum) {
                    this.activity.showToast("亲，最多只能预订"
                            + this.activity.maxTicketNum + "张", false);
                    // Drops the last digit instead of clamping. With maxTicketNum 20, typing 25
                    // gives 2, and setText runs this watcher again with that value.
                    this.activity.ticketNum = (this.activity.ticketNum / 10);
                    this.activity.ticketNumEdit.setText("" + this.activity.ticketNum);
                }
            }
            this.activity.updateNumButtons();
            this.activity.updateYellowCowIcon();
        } catch (Exception e) {
            // Empty or non-numeric text makes parseInt throw. The count becomes 0 and the button
            // and icon updates are skipped, but the cash back and total below still run.
            this.activity.ticketNum = 0;
        }
        this.activity.ticketNumEdit.setSelection(this.activity.ticketNumEdit
                .getText().toString().length());
        this.activity.updateCashBack(this.activity.ticketNum);
        this.activity.updateTotalPrice();
    }
}
