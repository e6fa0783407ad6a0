/*
 * Opens the travel detail screen for a tapped hot-list row. It logs event 5115, takes the row's
 * TravelLineObject from the adapter and passes it under the "TravelLineObject" extra.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.util.AppUtils;

class HotListItemClickListener implements AdapterView.OnItemClickListener {
  final TravelHotListActivity activity;

  HotListItemClickListener(TravelHotListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    AppUtils.logEventType3(this.activity, 5115, null);
    TravelLineObject travelLineObject = (TravelLineObject)parent.getItemAtPosition(position);
    Intent intent = new Intent();
    intent.setClass(this.activity, TravelDetailActivity.class);
    intent.putExtra("TravelLineObject", travelLineObject);
    this.activity.startActivity(intent);
  }
}
