/*
 * Click handler that has the ticket list activity request its coach lines again.
 */
package com.qualerel.train.coach;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final CoachTicketListActivity activity;

    RefreshClickListener(CoachTicketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestLines();
    }
}
