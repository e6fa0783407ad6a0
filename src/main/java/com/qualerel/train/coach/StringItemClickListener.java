/*
 * Puts the tapped station city history entry into the station city field, then closes the history
 * popup when one exists.
 */
package com.qualerel.train.coach;

import android.view.View;
import android.widget.AdapterView;

class StringItemClickListener implements AdapterView.OnItemClickListener {
    final CoachMainActivity activity;

    StringItemClickListener(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.stationCityView.setText(activity.stationHistories.get(position));
        if (activity.historyPopup != null) {
            activity.historyPopup.dismiss();
        }
    }
}
