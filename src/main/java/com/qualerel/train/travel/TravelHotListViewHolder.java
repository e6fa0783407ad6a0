/*
 * Holds the five views of one hot-list row so that TravelHotListAdapter can refill a recycled row
 * without looking them up again.
 */
package com.qualerel.train.travel;

import android.widget.ImageView;
import android.widget.TextView;

class TravelHotListViewHolder{
    TextView nameView;
    TextView countView;
    TextView priceView;
    ImageView imageView;
    TextView numView;
    final TravelHotListActivity activity;

    TravelHotListViewHolder(TravelHotListActivity activity){
        this.activity = activity;
    }
}
