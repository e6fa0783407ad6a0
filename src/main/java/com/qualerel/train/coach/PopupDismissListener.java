/*
 * Sets a given background view to transparent when a popup closes, so the view ends with a clear
 * background however the popup was closed.
 */
package com.qualerel.train.coach;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CoachTicketDetailActivity activity;
    final View backgroundView;

    PopupDismissListener(CoachTicketDetailActivity activity, View backgroundView) {
        this.activity = activity;
        this.backgroundView = backgroundView;
    }

    @Override
    public void onDismiss() {
        this.backgroundView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
    }
}
