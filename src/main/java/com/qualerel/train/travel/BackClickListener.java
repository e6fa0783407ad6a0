/*
 * Makes a view act like the Back key by forwarding its click to the hot-list activity's
 * onBackPressed.
 */
package com.qualerel.train.travel;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final TravelHotListActivity activity;

  BackClickListener(TravelHotListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.onBackPressed();
  }
}
