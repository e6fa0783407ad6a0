/*
 * Caches the child views of one passenger-list row, so PassengerListAdapter can rebind a recycled
 * row without looking them up again. It also holds the owning activity.
 */
package com.qualerel.train.setting;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PassengerViewHolder {

    public TextView nameView;
    public TextView numberView;
    public CheckBox checkBox;
    public RelativeLayout rightLayout;
    public RelativeLayout itemLayout;
    final CommonPassengerListActivity listActivity;

    public PassengerViewHolder(CommonPassengerListActivity activity) {
        listActivity = activity;
    }
}
