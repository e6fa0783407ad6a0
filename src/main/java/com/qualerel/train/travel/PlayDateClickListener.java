/*
 * Handles a tap on the play date field: logs event 5058 and opens the scrolling calendar titled
 * for the play date, starting from startDate, with request code 8820.
 */
package com.qualerel.train.travel;

import android.view.View;

import com.qualerel.util.AppUtils;

/**
 * 设置日期监听（开始日期）
 */
class PlayDateClickListener implements View.OnClickListener {
    final TravelWriteOrderActivity activity;

    PlayDateClickListener(TravelWriteOrderActivity travel) {
        this.activity = travel;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEventType0(activity.activity, 5058, null);
        TravelWriteOrderActivity.startScrollCalendar(activity, "游玩日期", activity.startDate, 8820);
    }
}
