/*
 * Caches the step text view of one row, stored as the row's tag by TravelTrafficStepAdapter.
 */
package com.qualerel.train.travel;

import android.widget.TextView;

class TravelTrafficStepViewHolder
{
    final TravelTrafficStepListActivity activity;

    TextView content;

    TravelTrafficStepViewHolder(TravelTrafficStepListActivity activity)
    {
        this.activity = activity;
    }
}
