/*
 * Handles a tap on one option row. It makes that row the adapter's selection, tells the adapter's
 * listener, then redraws the list, which is the same sequence as setSelected.
 */
package com.qualerel.train.travel;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
  final FilterOptionAdapter adapter;
  final int position;

  OptionClickListener(FilterOptionAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    this.adapter.selectedIndex = this.position;
    if (this.adapter.listener != null) {
      this.adapter.listener.onOptionSelected(this.adapter, this.position);
    }
    this.adapter.notifyDataSetChanged();
  }
}
