/*
 * Holds the day label TextView of one trip day row, cached in the row's tag for
 * VacationTripDayAdapter.
 */
package com.qualerel.train.vacation;

import android.widget.TextView;

class VacationTripDayViewHolder {
    final VacationTripRouteActivity activity;
    public TextView dayText;

    VacationTripDayViewHolder(VacationTripRouteActivity vacationTripRouteActivity) {
        this.activity = vacationTripRouteActivity;
    }
}
