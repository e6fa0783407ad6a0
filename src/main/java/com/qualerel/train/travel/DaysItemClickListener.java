/*
 * Applies a tap in the days filter list. Row 0 clears the day code, and any other row stores the
 * tapped day's code and name. Then it redraws the days list so the check marks move.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.FilterDaysObject;

class DaysItemClickListener implements AdapterView.OnItemClickListener {
  final TravelListFilterFragment owner;

  DaysItemClickListener(TravelListFilterFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Row 0 is the synthetic "全部" entry with no backing object, so it is not read through
    // getItemAtPosition, which would ask the adapter for index -1.
    if (position != 0) {
      FilterDaysObject obj = (FilterDaysObject) parent.getItemAtPosition(position);
      owner.filterBundle.setSortField(obj.getDosDay());
      owner.filterTitleViews[3].setText(obj.getDosName());
    } else {
      owner.filterBundle.setSortField("");

      owner.filterTitleViews[3].setText("全部");
    }

    owner.filterAdapters[3].notifyDataSetChanged();
  }
}
