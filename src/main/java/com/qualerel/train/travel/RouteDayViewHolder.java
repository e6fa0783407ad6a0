/*
 * Keeps a route row's day and description text views so a recycled row can be rebound without
 * looking them up again.
 */
package com.qualerel.train.travel;

import android.widget.TextView;

public class RouteDayViewHolder {

    final RouteDayAdapter adapter;

    public TextView desc; // 行程描述；

    public TextView day; // 行程天；

    public RouteDayViewHolder(RouteDayAdapter adapter) {
        this.adapter = adapter;
    }

}
