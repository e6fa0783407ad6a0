/*
 * Opens a date picker for a later play date, choosing the calendar by isPlayDate and requiring a
 * first date before the plain play time calendar opens.
 */
package com.qualerel.train.travel;

import android.view.View;

import com.qualerel.util.AppUtils;

/**
 * 设置日期监听（结束日期）
 */
class PlayDateValidatingClickListener implements View.OnClickListener {
    final boolean isPlayDate;
    final int requestCode;
    final TravelWriteOrderActivity activity;

    PlayDateValidatingClickListener(TravelWriteOrderActivity travel, boolean playDate,
                                    int code) {
        this.activity = travel;
        this.isPlayDate = playDate;
        this.requestCode = code;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEventType0(activity.activity, 5057, null);
        if (isPlayDate) {
            activity.openScenerySpecificCalendar("游玩日期", activity.startDate, requestCode);
        } else if (activity.firstDateView.getText().length() == 0) {
            if (activity.dates.size() > 0) {
                activity.showToast("请先选择酒店入住时间", false);
            } else {
                activity.showToast("请先选择第一个景点的游玩时间", false);
            }
        } else {
            TravelWriteOrderActivity.startPlayTimeCalendar(activity, activity.startDate, activity.endDate, requestCode);
        }
    }
}
