/*
 * Handles a tap on a row of the activity's keyword list. It logs an event chosen by searchReady,
 * hides the soft keyboard and saves the chosen keyword to HolidayKeywordDb. It then returns the
 * keyword's destination as the selectCity extra, with result code 100, and finishes the activity.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.database.HolidayKeywordDb;
import com.qualerel.entity.resbodyvacation.HolidayKeywordObject;
import com.qualerel.util.AppUtils;

/**
 * 历史记录项点击将选择的城市设置到界面
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    VacationCitySelectActivity activity;

    HistoryItemClickListener(VacationCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (activity.searchReady) {
            AppUtils.logEventType0(activity, 6016, null);
        } else {
            AppUtils.logEventType0(activity, 6012, null);
        }

        // An empty keywordList ignores the tap; position indexes keywordList directly, so that
        // list must match the rows on screen.
        if (activity.keywordList.size() > 0) {
            if (activity.inputMethodManager.isActive()) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
            }

            HolidayKeywordObject keywordObj = (HolidayKeywordObject) activity.keywordList.get(position);

            HolidayKeywordDb keywordDb = new HolidayKeywordDb(activity.getApplicationContext());
            // The picked keyword is stored in the same database that ClearHistoryClickListener
            // clears.
            keywordDb.addKeyword(keywordObj);
            keywordDb.close();

            activity.mainIntent.putExtra("selectCity", keywordObj.getDest());
            activity.setResult(100, activity.mainIntent);
            activity.finish();
        }
    }

}
