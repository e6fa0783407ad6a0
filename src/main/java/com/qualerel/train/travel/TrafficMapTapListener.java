/*
 * Map tap handler that hides the activity's marker popup view, if one exists, on any tap, and
 * always returns false.
 */
package com.qualerel.train.travel;

import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.train.map.OnMapTapListener;

class TrafficMapTapListener implements OnMapTapListener {
  final TravelTrafficInfoActivity activity;

  TrafficMapTapListener(TravelTrafficInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMapTap(GeoPoint point, MapView mapView) {
    if (this.activity.popupView != null) {
      this.activity.popupView.setVisibility(View.GONE);
    }
    return false;
  }
}
