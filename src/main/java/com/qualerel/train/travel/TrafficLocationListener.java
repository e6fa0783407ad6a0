/*
 * Location callback for the traffic screen. On success it stores the coordinates in ToastUtil's
 * static fields, has the activity load data, build overlays and search a driving route, and then
 * resets the shared LocationHelper. On failure it only shows a message.
 */
package com.qualerel.train.travel;

import com.baidu.location.BDLocation;
import com.qualerel.train.map.LocationCallback;
import com.qualerel.train.map.LocationHelper;
import com.qualerel.util.ToastUtil;

class TrafficLocationListener implements LocationCallback {
  final TravelTrafficInfoActivity activity;

  TrafficLocationListener(TravelTrafficInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void locationFailure() {
    this.activity.showToast("获取位置信息失败!", false);
  }

  @Override
  public void locationSuccess(BDLocation location) {
    ToastUtil.latitude = location.getLatitude();
    ToastUtil.longitude = location.getLongitude();
    activity.locateAndLoad();
    activity.initOverlays();
    activity.searchDrivingRoute();
    LocationHelper.getInstance(this.activity).reset();
  }
}
