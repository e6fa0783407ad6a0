/*
 * Deletes all station city history through a database helper, then closes the history popup if one
 * is open.
 */
package com.qualerel.train.coach;

import android.view.View;

import com.qualerel.database.CoachStationCityHistoryDb;

class RecordSaveClickListener implements View.OnClickListener {
    final CoachMainActivity activity;

    RecordSaveClickListener(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CoachStationCityHistoryDb stationCityHistoryDb = new CoachStationCityHistoryDb(activity.context);
        stationCityHistoryDb.clearHistory();
        // The helper lives only for this click and is closed straight after clearing.
        stationCityHistoryDb.close();
        if (activity.historyPopup != null) {
            activity.historyPopup.dismiss();
        }
    }
}
