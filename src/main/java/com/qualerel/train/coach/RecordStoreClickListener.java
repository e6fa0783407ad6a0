/*
 * Deletes all route history through a CoachCityHistoryDb opened only for this click, then closes
 * the history popup when one exists.
 */
package com.qualerel.train.coach;

import android.view.View;

import com.qualerel.database.CoachCityHistoryDb;

class RecordStoreClickListener implements View.OnClickListener {
    final CoachMainActivity activity;

    RecordStoreClickListener(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The helper is built from the activity's context field, so that field must be set before
        // any click.
        CoachCityHistoryDb cityHistoryDb = new CoachCityHistoryDb(activity.context);
        cityHistoryDb.clearHistory();
        cityHistoryDb.close();
        if (activity.historyPopup != null) {
            activity.historyPopup.dismiss();
        }
    }
}
