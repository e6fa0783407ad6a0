/*
 * Applies a tap in the scenery filter list. It logs event 5024, stores the scenery id as sort key
 * and the name as hotel keyword, or clears both for row 0. It then updates the scenery title and
 * redraws the list.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.FilterSceneryObject;
import com.qualerel.util.AppUtils;

class SceneryItemClickListener implements AdapterView.OnItemClickListener {
  final TravelListFilterFragment owner;

  SceneryItemClickListener(TravelListFilterFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    AppUtils.logEventType0(owner.listActivity, 5024, null);

    // Row 0 has no backing object, so it is handled without getItemAtPosition.
    if (position != 0) {
      FilterSceneryObject sceneryItem = (FilterSceneryObject) parent.getItemAtPosition(position);
      owner.filterBundle.setSortKey(sceneryItem.getSrId());
      owner.filterBundle.setHotelKeyword(sceneryItem.getSrName());
      owner.filterTitleViews[0].setText(sceneryItem.getSrName());
    } else {
      owner.filterBundle.setSortKey("");
      owner.filterBundle.setHotelKeyword("");
      owner.filterTitleViews[0].setText("全部");
    }

    owner.filterAdapters[0].notifyDataSetChanged();

    // loadDayList reloads days whenever the sort key set above changes, so the old day choice is
    // cleared here.
    owner.resetDaySelection();
  }
}
