/*
 * Fills the start and arrival city fields from the tapped route history entry, then closes the
 * history popup if one is open.
 */
package com.qualerel.train.coach;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final CoachMainActivity activity;

    HistoryItemClickListener(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View view, int which, long id) {
        activity.startCityView.setText(activity.cityHistories.get(which).getStartCityName());
        activity.arriveCityView.setText(activity.cityHistories.get(which).getArriveCityName());
        // The null check lets this handler run even when no popup has been created.
        if (activity.historyPopup != null) {
            activity.historyPopup.dismiss();
        }
    }
}
