/*
 * Marker tap handler that records the tapped index as the activity's currentItemIndex and then
 * shows the popup for that overlay item.
 */
package com.qualerel.train.travel;

import com.baidu.mapapi.map.OverlayItem;
import com.qualerel.train.map.OnItemTapListener;

class TrafficOverlayTapListener implements OnItemTapListener {
  final TravelTrafficInfoActivity activity;

  TrafficOverlayTapListener(TravelTrafficInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemTap(int index, OverlayItem overlayItem) {
    this.activity.currentItemIndex = index;
    this.activity.showPopView(overlayItem);
  }
}
