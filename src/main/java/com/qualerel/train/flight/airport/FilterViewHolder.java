/*
 * Holds a filter row's name and check views, stored as the row view's tag so recycled rows skip
 * lookups.
 */
package com.qualerel.train.flight.airport;

import android.widget.ImageView;
import android.widget.TextView;

class FilterViewHolder {

    final FilterAdapter adapter;

    // 筛选列表选项的TextView
    TextView nameView;

    // 点击后选取状态的ImageView
    ImageView checkView;

    FilterViewHolder(FilterAdapter adapter) {
        this.adapter = adapter;
    }

}
