/*
 * Click handler for one filter row, bound to its adapter and to a fixed position.
 */
package com.qualerel.train.flight.airport;

import android.view.View;

class FilterItemClickListener implements View.OnClickListener {
    final FilterItemAdapter adapter;
    final int position;
    FilterItemClickListener(FilterItemAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        if (adapter.selectListener != null) {
            adapter.selectListener.onItemSelected(adapter, position);
        }
        // The redraw comes after the callback so every row's check image shows the new
        // selectedPosition.
        adapter.notifyDataSetChanged();
    }
}
