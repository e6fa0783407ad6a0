/*
 * Caches the child views of one flight dynamic list row; FlightDynamicListAdapter fills it once
 * per inflated view and stores it as that view's tag.
 */
package com.qualerel.train.flight.dynamic;

import android.widget.ImageView;
import android.widget.TextView;

class FlightDynamicViewHolder {
    final FlightDynamicListActivity activity;

    TextView startTimeView;
    TextView endTimeView;
    ImageView codeIconView;
    TextView flightNoView;
    TextView startAirportView;
    TextView endAirportView;
    TextView statusView;

    FlightDynamicViewHolder(FlightDynamicListActivity activity) {
        this.activity = activity;
    }
}
