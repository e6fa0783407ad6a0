/*
 * Handles a tap on the clear-history control. It wipes the stored holiday keywords through
 * HolidayKeywordDb and sets the activity's footer visibility from the history list's footer count.
 * It then asks the activity to refresh its history list.
 */
package com.qualerel.train.vacation;

import android.view.View;

import com.qualerel.database.HolidayKeywordDb;

/**
 * 清除历史记录
 */
class ClearHistoryClickListener implements View.OnClickListener {

    VacationCitySelectActivity activity;

    ClearHistoryClickListener(VacationCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HolidayKeywordDb keywordDb = new HolidayKeywordDb(activity.getApplicationContext());
        keywordDb.clearKeywords();
        keywordDb.close();

        if (activity.historyList.getFooterViewsCount() > 0) {
            activity.footerView.setVisibility(View.GONE);
        } else {
            activity.footerView.setVisibility(View.VISIBLE);
        }
        activity.refreshHistory();
    }

}
