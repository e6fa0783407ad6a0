/*
 * Clears the keyword search history. It resets the keyword table and closes the database, removes
 * the clear-history footer if the list has any footer, and then asks the activity to redraw the
 * history.
 */
package com.qualerel.train.travel;

import android.view.View;

import com.qualerel.database.TravelKeywordDb;

class TravelKeyWordClearListener implements View.OnClickListener {
    final TravelKeyWordSearchActivity activity;

    TravelKeyWordClearListener(TravelKeyWordSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TravelKeywordDb db = new TravelKeywordDb(activity.getApplicationContext());
        db.resetTable();
        db.close();
        if (activity.historyList.getFooterViewsCount() > 0) {
            activity.historyList.removeFooterView(activity.clearHistoryText);
        }
        activity.refreshHistory();
    }
}
