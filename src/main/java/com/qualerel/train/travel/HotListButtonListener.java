/*
 * Starts a fresh hot-list request on the activity each time the attached view is clicked.
 */
package com.qualerel.train.travel;

import android.view.View;

class HotListButtonListener implements View.OnClickListener {
  final TravelHotListActivity activity;

  HotListButtonListener(TravelHotListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.requestHotList();
  }
}
