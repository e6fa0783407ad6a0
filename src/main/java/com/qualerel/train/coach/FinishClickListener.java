/*
 * Click handler that closes the ticket list activity by calling finish; it sets no result.
 */
package com.qualerel.train.coach;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final CoachTicketListActivity activity;

    FinishClickListener(CoachTicketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
