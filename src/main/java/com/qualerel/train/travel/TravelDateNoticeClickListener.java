/*
 * Shows the travel_date_notice text in a centered MessageDialog2 with no button listener and empty
 * button labels; setCanceledOnTouchOutside lets a tap outside close it.
 */
package com.qualerel.train.travel;

import android.view.View;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.train.R;

class TravelDateNoticeClickListener implements View.OnClickListener {
    final TravelWriteOrderActivity activity;

    TravelDateNoticeClickListener(TravelWriteOrderActivity travel) {
        this.activity = travel;
    }

    @Override
    public void onClick(View v) {
        MessageDialog2 dialog = new MessageDialog2(activity, null, View.GONE,
                activity.getResources().getString(R.string.travel_date_notice), "", "");
        dialog.setCanceledOnTouchOutside(true);
        dialog.showCentered();
    }
}
