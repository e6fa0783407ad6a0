/*
 * Callback with the adapter whose row was tapped and that row's position.
 */
package com.qualerel.train.flight.airport;

import android.widget.BaseAdapter;

interface OnFilterItemSelectedListener {
    void onItemSelected(BaseAdapter adapter, int position);
}
