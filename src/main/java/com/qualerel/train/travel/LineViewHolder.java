/*
 * Caches one route row's name and price TextViews, which WeekendLineAdapter fills in bindItem.
 */
package com.qualerel.train.travel;

import android.widget.TextView;

/**
 * 周边游路线列表项-ViewHolder
 */
class LineViewHolder {
    final TravelWeekendGroupDetailActivity activity;
    TextView nameView;
    TextView priceView;

    LineViewHolder(TravelWeekendGroupDetailActivity act) {
        this.activity = act;
    }
}
