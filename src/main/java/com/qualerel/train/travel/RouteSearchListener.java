/*
 * Receives route-search results for TravelTrafficInfoActivity and writes them into the activity's
 * map and info fields. Only driving and walking results are handled. Both handlers first dismiss
 * the loading indicator. On an empty result they clear the route and hide bottomLayout. Otherwise
 * they replace the route overlay with the first route of the first plan, show the distance and
 * estimated time, refresh the map and rebuild stepList. ToastUtil.currentRoute is kept in step
 * with the drawn route.
 */
package com.qualerel.train.travel;

import android.view.View;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKStep;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.qualerel.util.ToastUtil;

import java.math.BigDecimal;

public class RouteSearchListener implements MKSearchListener {

  final TravelTrafficInfoActivity activity;

  public RouteSearchListener(TravelTrafficInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * Address, bus line, POI, share-URL, suggestion and transit results are ignored by these empty
   * methods.
   */
  @Override
  public void onGetAddrResult(MKAddrInfo info, int error) {

  }

  @Override
  public void onGetBusDetailResult(MKBusLineResult result, int error) {

  }

  @Override
  public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
    this.activity.dismissLoading();
    // Failure is decided from the result alone: null, or zero plans.
    if ((res == null) || (res.getNumPlan() == 0)) {
      ToastUtil.currentRoute = null;
      this.activity.mapView.getOverlays().remove(this.activity.routeOverlay);
      this.activity.mapView.refresh();
      ToastUtil.showToast("无法获取驾车路线！", this.activity.getApplication());
      this.activity.bottomLayout.setVisibility(View.GONE);
      return;
    }

    // Both old overlays are removed before the new one is added, so only one route is drawn at a
    // time.
    if (this.activity.transitOverlay != null) {
      this.activity.mapView.getOverlays().remove(this.activity.transitOverlay);
    }
    
    if (this.activity.routeOverlay != null) {
      this.activity.mapView.getOverlays().remove(this.activity.routeOverlay);
    }
    
    this.activity.routeOverlay = new RouteOverlay(this.activity, this.activity.mapView);
    this.activity.mapView.getOverlays().add(this.activity.routeOverlay);

    // Only the first route of the first plan is drawn and measured.
    MKRoute route = res.getPlan(0).getRoute(0);
    this.activity.routeOverlay.setData(route);
    ToastUtil.currentRoute = route;
    this.activity.bottomLayout.setVisibility(View.VISIBLE);

    // Route distance divided by 1000 gives kilometres and is stored on the activity.
    this.activity.distance = Double.parseDouble("" + route.getDistance()) / 1000.0D;

    BigDecimal decimal = new BigDecimal(this.activity.distance);
    // ROUND_HALF_UP to two places, e.g. 12346 m gives 12.346 and then 12.35 km.
    this.activity.distance = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

    // 按平均时速45公里估算驾车时间
    this.activity.time = this.activity.convertToHourAndMin(this.activity.distance / 45.0D);

    // Estimated hours are distance / 45, e.g. 12.35 km gives about 0.274 h, which
    // convertToHourAndMin formats.
    this.activity.infoText.setText("全程距离：" + this.activity.distance + "公里\n"
        + "全程驾车：" + this.activity.time);
    this.activity.mapView.refresh();

    // stepList is cleared and refilled, so it holds only this route's instructions, one string per
    // step in order.
    if (this.activity.stepList != null) {
      this.activity.stepList.clear();
    }

    int i = route.getNumSteps();
    for (int j = 0; j < i; ++j) {
      MKStep step = route.getStep(j);
      this.activity.stepList.add(step.getContent());
    }
  }

  @Override
  public void onGetPoiDetailSearchResult(int type, int error) {

  }

  @Override
  public void onGetPoiResult(MKPoiResult result, int type, int error) {

  }

  @Override
  public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {

  }

  @Override
  public void onGetSuggestionResult(MKSuggestionResult result, int error) {

  }

  @Override
  public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {

  }

  @Override
  public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
    this.activity.dismissLoading();
    if ((res == null) || (res.getNumPlan() == 0)) {
      ToastUtil.currentRoute = null;
      this.activity.mapView.getOverlays().remove(this.activity.routeOverlay);
      this.activity.mapView.refresh();
      ToastUtil.showToast("无法获取行走路线！", this.activity.getApplication());
      this.activity.bottomLayout.setVisibility(View.GONE);
      return;
    }

    this.activity.mapView.getOverlays().remove(this.activity.routeOverlay);
    this.activity.mapView.getOverlays().remove(this.activity.transitOverlay);
    this.activity.routeOverlay = new RouteOverlay(this.activity, this.activity.mapView);
    this.activity.mapView.getOverlays().add(this.activity.routeOverlay);

    MKRoute route = res.getPlan(0).getRoute(0);
    this.activity.routeOverlay.setData(route);
    ToastUtil.currentRoute = route;
    this.activity.bottomLayout.setVisibility(View.VISIBLE);

    // Only a local rounded value is shown here; activity.distance is not updated by the walking
    // path.
    Double distance = Double.parseDouble("" + route.getDistance()) / 1000.0d;
    Double roundedDistance = new BigDecimal(distance.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

    // 按平均时速5公里估算步行时间
    this.activity.time = this.activity.convertToHourAndMin(roundedDistance / 5.0D);

    // Estimated hours are distance / 5, e.g. 2.5 km gives 0.5 h.
    this.activity.infoText.setText("全程距离：" + roundedDistance + "公里\n全程步行："
        + this.activity.time);
    this.activity.mapView.refresh();

    if (this.activity.stepList != null) {
      this.activity.stepList.clear();
    }

    int i = route.getNumSteps();
    for (int j = 0; j < i; ++j) {
      MKStep step = route.getStep(j);
      this.activity.stepList.add(step.getContent());
    }
  }

}
