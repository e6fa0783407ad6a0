/*
 * Runs a search on the station list for the active tab. Tab 2 searches stations using the station
 * field; any other tab value searches ticket offices using the ticket field.
 */
package com.qualerel.train.coach;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final CoachStationListActivity activity;

    SearchClickListener(CoachStationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tab == 2) {
            activity.requestStations(activity.etSearchStation.getText().toString());
        }
        // 售票点
        else {
            activity.requestTicketOffices(activity.etSearchTicket.getText().toString());
        }
    }
}
