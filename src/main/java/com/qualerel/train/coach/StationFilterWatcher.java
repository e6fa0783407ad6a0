/*
 * Watches a search box in the station list. When its text becomes empty, the list for the current
 * tab is loaded again and the search button hidden; otherwise the button is shown.
 */
package com.qualerel.train.coach;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class StationFilterWatcher implements TextWatcher {
    final CoachStationListActivity activity;

    StationFilterWatcher(CoachStationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            // Tab 2 means stations, as in the search button handler. The query comes from that
            // tab's own field, not from s, so the watcher acts the same whichever box it is
            // attached to.
            if (activity.tab == 2) {
                activity.requestStations(activity.etSearchStation.getText().toString());
            } else {
                activity.requestTicketOffices(activity.etSearchTicket.getText().toString());
            }
            activity.searchStationBtn.setVisibility(View.GONE);
        } else {
            activity.searchStationBtn.setVisibility(View.VISIBLE);
        }
    }
}
