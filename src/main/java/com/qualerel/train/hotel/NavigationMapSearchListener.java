/*
 * Receives Baidu map search callbacks for NavigationMapActivity and draws the results on its
 * mapView. Driving, walking and transit results each hide the loading indicator, replace the
 * earlier route and transit overlays with one built from the first plan, record that plan in
 * static fields on ToastUtil, and refresh the map. POI results are filtered by name, placed on a
 * reused poiOverlay, and the first match becomes the start node and the map center. The address,
 * bus line, POI detail, share URL and suggestion callbacks do nothing.
 */
package com.qualerel.train.hotel;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.qualerel.train.map.NoTapPoiOverlay;

import java.util.ArrayList;

public class NavigationMapSearchListener implements MKSearchListener {

	final NavigationMapActivity activity;

	public NavigationMapSearchListener(NavigationMapActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {

	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult res, int error) {
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		// 隐藏加载进程
		this.activity.hideLoading();
		// Only res and its plan count are checked, not error. On failure, ToastUtil.currentRoute
		// is cleared and only the route overlay is removed, so a transit overlay stays on the map,
		// then a failure toast is shown.
		if (res == null || res.getNumPlan() == 0) {
			com.qualerel.util.ToastUtil.currentRoute = null;
			this.activity.mapView.getOverlays().remove(this.activity.routeOverlay);
			this.activity.mapView.refresh();
			com.qualerel.util.ToastUtil.showToast("无法获取驾车路线！", this.activity.getApplication());
			return;
		}
		// 移除公交路线图层
		this.activity.mapView.getOverlays().remove(this.activity.transitOverlay);
		// 移除路线图层
		this.activity.mapView.getOverlays().remove(this.activity.routeOverlay);
		// 初始化路线图层
		this.activity.routeOverlay = new RouteOverlay(this.activity, this.activity.mapView);
		// 添加路线图层
		this.activity.mapView.getOverlays().add(this.activity.routeOverlay);
		// 获取自驾路线
		this.activity.routeOverlay.setData(res.getPlan(0).getRoute(0));
		// currentRoute takes the same first route of the first plan, and
		// ToastUtil.currentTransitPlan is left as it was.
		com.qualerel.util.ToastUtil.currentRoute = res.getPlan(0).getRoute(0);
		// 刷新地图 
		this.activity.mapView.refresh();
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {

	}

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int error) {
		// 隐藏加载进程
		this.activity.hideLoading();
		// A nonzero error or a null result shows the not-found toast and leaves the existing
		// overlays and start point unchanged.
		if (error != 0 || res == null) {
			com.qualerel.util.ToastUtil.showToast("抱歉，未找到结果",this.activity.getApplication());
			return;
		}
		
		// 获得所有POI
		ArrayList<MKPoiInfo> arrayList = res.getAllPoi();
		if (arrayList == null || arrayList.isEmpty()) {
			com.qualerel.util.ToastUtil.showToast("抱歉，未找到结果", this.activity.getApplication());
			return;
		}
		
		ArrayList<MKPoiInfo> poiInfos = new ArrayList<MKPoiInfo>();
		MKPoiInfo poiInfo;
		for (int i = 0; i < arrayList.size(); i++) {
			// 获取某个POI信息
			poiInfo = res.getPoi(i);
			// A POI is kept when its name contains any of the listed ticket or station substrings.
			// For example, if two of five results match, poiInfos holds those two in their
			// original order and the first one becomes the start point.
			if (poiInfo.name.contains("票") || poiInfo.name.contains("代售") || poiInfo.name.contains("售票")
					|| poiInfo.name.contains("站")) {
				poiInfos.add(poiInfo);
			}
		}
		// If the filter leaves nothing, the overlay keeps its old data and the start node is not
		// replaced.
		if (poiInfos.isEmpty()) {
			com.qualerel.util.ToastUtil.showToast("抱歉，未找到结果",this.activity.getApplication());
			return;
		}
		// 初始化热点图层
		if (this.activity.poiOverlay == null) {
			// The overlay is created and added to the map only on the first successful search;
			// later searches only call setData, so it is never added twice.
			this.activity.poiOverlay = new NoTapPoiOverlay(this.activity, this.activity.mapView);
			this.activity.mapView.getOverlays().add(this.activity.poiOverlay);
		}
		// 设置poi数据
		this.activity.poiOverlay.setData(poiInfos);
		// 设置导航起点节点
		this.activity.startNode = new MKPlanNode();
		// The start point is the first entry of poiInfos, the filtered ticket or station POIs.
		this.activity.startNode.pt = poiInfos.get(0).pt;
		// startPoint and startNode.pt refer to the same point object.
		this.activity.startPoint = this.activity.startNode.pt;
		this.activity.mapController.setCenter(this.activity.startPoint);
		// 刷新地图
		this.activity.mapView.refresh();
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult res, int type, int error) {

	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int error) {

	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
		// 隐藏加载进程
		this.activity.hideLoading();
		// On failure, both ToastUtil.currentRoute and currentTransitPlan are cleared, but only the
		// transit overlay is removed, so an existing driving or walking overlay stays.
		if (res == null || res.getNumPlan() == 0) {
			com.qualerel.util.ToastUtil.currentRoute = null;
			  com.qualerel.util.ToastUtil.currentTransitPlan = null;
			this.activity.mapView.getOverlays().remove(this.activity.transitOverlay);
			this.activity.mapView.refresh();
			com.qualerel.util.ToastUtil.showToast("无法获取公交路线！", this.activity.getApplication());
			return;
		}
		//移除步行/自驾路线
		this.activity.mapView.getOverlays().remove(this.activity.routeOverlay);
		//移除公交路线
		this.activity.mapView.getOverlays().remove(this.activity.transitOverlay);
		//初始化公交路线
		this.activity.transitOverlay = new TransitOverlay(this.activity, this.activity.mapView);
		//添加公交路线到地图
		this.activity.mapView.getOverlays().add(this.activity.transitOverlay);
		//获取公交路线
		this.activity.transitOverlay.setData(res.getPlan(0));
		// Only the transit plan is stored; ToastUtil.currentRoute is left unchanged on success.
		com.qualerel.util.ToastUtil.currentTransitPlan = res.getPlan(0) ;
		//刷新地图
		this.activity.mapView.refresh();
		
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
		// 隐藏加载进程
		this.activity.hideLoading();
		// Same failure handling as the driving callback apart from the toast text: it clears
		// currentRoute and removes only routeOverlay.
		if (res == null || res.getNumPlan() == 0) {
			com.qualerel.util.ToastUtil.currentRoute = null;
			this.activity.mapView.getOverlays().remove(this.activity.routeOverlay);
			this.activity.mapView.refresh();
			com.qualerel.util.ToastUtil.showToast("无法获取行走路线！", this.activity.getApplication());
			return;
		}
		// 移除路线图层
		this.activity.mapView.getOverlays().remove(this.activity.routeOverlay);
		//移除公交路线图层
		this.activity.mapView.getOverlays().remove(this.activity.transitOverlay);
		// 初始化步行路线图层
		this.activity.routeOverlay = new RouteOverlay(this.activity, this.activity.mapView);
		// 添加步行路线图层
		this.activity.mapView.getOverlays().add(this.activity.routeOverlay);
		// 获取步行路线
		this.activity.routeOverlay.setData(res.getPlan(0).getRoute(0));
		// Walking shares routeOverlay and ToastUtil.currentRoute with driving, so whichever result
		// arrives last replaces the other.
		com.qualerel.util.ToastUtil.currentRoute = res.getPlan(0).getRoute(0);
		//刷新地图
		this.activity.mapView.refresh();
		
	}

}
