// Stand-in for the Baidu map SDK's RouteOverlay: a layer holding one route (nothing is drawn).
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;

public class RouteOverlay extends ItemizedOverlay<OverlayItem> {
	private MKRoute route;

	public RouteOverlay(Activity activity, MapView mapView) {
		super(null, mapView);
	}

	public void setData(MKRoute route) {
		this.route = route;
	}

	@Override
	public boolean removeAll() {
		route = null;
		return super.removeAll();
	}
}
