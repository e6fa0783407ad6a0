/*
 * Callback reporting which adapter's option was tapped, and at which position.
 */
package com.qualerel.train.flight.airport;

import android.widget.BaseAdapter;

interface OnFilterSelectedListener {

    public void onFilterSelected(BaseAdapter adapter, int position);

}
