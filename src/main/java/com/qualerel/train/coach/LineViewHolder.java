/*
 * Caches the four text views and the background layout of one coach line row, so CoachLineAdapter
 * can rebind a recycled row without new lookups.
 */
package com.qualerel.train.coach;

import android.widget.LinearLayout;
import android.widget.TextView;

public class LineViewHolder {
    TextView       startCityView;
    TextView       startTimeView;
    TextView       arriveCityView;
    TextView       startStationView;
    LinearLayout   ticketItemLayout;

    final CoachLineAdapter adapter;

    public LineViewHolder(CoachLineAdapter adapter) {
        this.adapter = adapter;
    }
}
