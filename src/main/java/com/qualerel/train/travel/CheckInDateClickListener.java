/*
 * Handles a tap on the check-in date field: logs event 5056, then opens the scrolling calendar
 * titled for check-in with the current startDate and request code 8818.
 */
package com.qualerel.train.travel;

import android.view.View;

import com.qualerel.util.AppUtils;

/**
 * 选择入住日期监听
 */
class CheckInDateClickListener implements View.OnClickListener {
    final TravelWriteOrderActivity activity;

    CheckInDateClickListener(TravelWriteOrderActivity travel) {
        this.activity = travel;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEventType0(activity.activity, 5056, null);
        TravelWriteOrderActivity.startScrollCalendar(activity, "入住日期", activity.startDate, 8818);
    }
}
