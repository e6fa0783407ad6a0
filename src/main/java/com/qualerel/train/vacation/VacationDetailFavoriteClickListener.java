/*
 * Switches the detail page between a shortened and a full price list. It logs an event only when
 * expanding and flips the activity's showAllPrices flag. It then redraws the adapter and updates
 * the header with the new flag and the cruise count.
 */
package com.qualerel.train.vacation;

import android.view.View;

import com.qualerel.util.AppUtils;

/**
 * 切换显示全部
 */
class VacationDetailFavoriteClickListener implements View.OnClickListener {

    VacationDetailActivity activity;

    VacationDetailFavoriteClickListener(VacationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 显示全部
        if (!activity.showAllPrices) {
            // Only switching to show-all is logged, with an event chosen by whether productType is 0.
            if (activity.productType == 0) {
                AppUtils.logEventType1(activity, 6035, null);
            } else {
                AppUtils.logEventType1(activity, 6073, null);
            }
        }

        // 切换显示
        activity.showAllPrices = !activity.showAllPrices;

        // Both refreshes run after the flip, so the list and the header reflect the new value.
        activity.detailAdapter.notifyDataSetChanged();
        activity.headerHelper.updateState(activity.showAllPrices, activity.cruiseList.size());
    }

}
