/*
 * Handles a tap in the destination popup. It stores the chosen TravelTrafficInfo as the start or
 * end on the activity, depending on the popup's mode, and moves the map to it. It then opens the
 * popup for the matching marker, refreshes the list, starts a route search and closes the popup.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.TravelTrafficInfo;

class DestinationItemClickListener implements
    AdapterView.OnItemClickListener {
  final DestinationSelectPopup popup;

  DestinationItemClickListener(DestinationSelectPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onItemClick(AdapterView<?> parent,
      View view, int position, long id) {
    // Mode 0 fills the start field and mode 1 the destination field; any other mode only moves the
    // map and searches.
    if (this.popup.mode == 0) {
      this.popup.activity.tv_start
      .setText(this.popup.destinations.get(position).getName());
      this.popup.activity.staNavigationInfo = this.popup.destinations
          .get(position);
    } else if (this.popup.mode == 1) {
      this.popup.activity.tv_dest
      .setText(this.popup.destinations.get(position).getName());
      this.popup.activity.endNavigationInfo = this.popup.destinations
          .get(position);
    }
    this.popup.activity.goToMapPoint(this.popup.destinations.get(position));
    // The popup's list can be shorter than the activity's, so the position is mapped back to the
    // activity's list by name; the first match gives the overlay item index.
    for (int i = 0; i < this.popup.activity.destinations.size(); i++) {
      if (this.popup.activity.destinations.get(i).getName().equals
          (this.popup.destinations.get(position).getName())) {
    	  this.popup.activity.currentItemIndex = i;
    	  this.popup.activity.showPopView(this.popup.activity.myItemizedOverlay
          .getItem(i));
    	break;
      }
    }
    this.popup.adapter.notifyDataSetChanged();
    this.popup.activity.searchRoute();
    this.popup.dismiss();
  }
}
