/*
 * Keeps the ticket count on the real-name order screen in range. After each edit it refreshes the
 * buttons, limit hint, cash back, total, per-person forms and submit button.
 */
package com.qualerel.train.scenery;

import android.text.Editable;
import android.text.TextWatcher;

class SceneryRealNameTextWatcher implements TextWatcher {
    final SceneryOrderByRealNameActivity activity;

    SceneryRealNameTextWatcher(SceneryOrderByRealNameActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        this.activity.refreshFormState();
    }

    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        try {
            this.activity.ticketCount = Integer.parseInt(s
                    .toString());
            // Zero or a negative number becomes 1, and setText runs this watcher again with that
            // value.
            if (this.activity.ticketCount <= 0) {
                this.activity.ticketCount = 1;
                this.activity.ticketNumEt.setText("" + this.activity.ticketCount);
            } else {
                // With maxTicket 5, typing 12 shows the toast and sets the text to "1". The nested
                // call stores ticketCount 1, so this outer call carries on with 1, not 12.
                if (this.activity.ticketCount > this.activity.maxTicket) {
                    this.activity.showToast("亲，最多只能预订" + this.activity.maxTicket
                            + "张", false);
                    // setting the text re-enters this watcher with the shortened value
                    this.activity.ticketNumEt.setText("" + this.activity.ticketCount / 10);
                }
            }
            this.activity.updateCountButtons();
            this.activity.updateLimitHint();
        } catch (Exception e) {
            // Empty or non-numeric text makes parseInt throw, so the count is 0 and
            // updatePersonForms gets 0.
            this.activity.ticketCount = 0;
        }
        this.activity.ticketNumEt.setSelection(this.activity.ticketNumEt
                .getText().toString().length());
        this.activity.refreshCashBack(this.activity.ticketCount);
        this.activity.updateTotalPrice();
        this.activity.updatePersonForms(this.activity.ticketCount);
        this.activity.updateSubmitButton();
    }
}
