/*
 * Records the tapped station row's position as the activity's selected station, then refreshes the
 * station adapter so every row redraws its check icon against the new index.
 */
package com.qualerel.train.flight;

import android.view.View;

class StationItemClickListener implements android.view.View.OnClickListener {

    final FlightStationAdapter adapter;
    final int position;

    StationItemClickListener(FlightStationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.selectedStationIndex = position;
        adapter.activity.stationAdapter.notifyDataSetChanged();
    }
}
