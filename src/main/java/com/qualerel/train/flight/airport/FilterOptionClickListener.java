/*
 * Handles a tap on one filter row. The position is stored as the selection before the listener
 * runs, so the listener sees the new value, and then the list redraws its checks.
 */
package com.qualerel.train.flight.airport;

import android.view.View;

class FilterOptionClickListener implements View.OnClickListener {

    final FilterAdapter adapter;
    final int position;

    FilterOptionClickListener(FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        if (adapter.listener != null) {
            adapter.listener.onFilterSelected(adapter, position);
        }
        adapter.notifyDataSetChanged();

    }

}
