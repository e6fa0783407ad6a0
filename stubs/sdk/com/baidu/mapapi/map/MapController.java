// Stand-in for the Baidu map SDK's MapController: moves the MapView's center and zoom.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/** Zoom levels run from 3 to 19. */
	public boolean setZoom(int level) {
		mapView.zoom = Math.max(3, Math.min(19, level));
		mapView.refresh();
		return true;
	}

	public void setCenter(GeoPoint point) {
		if (point != null) {
			mapView.center = point;
			mapView.refresh();
		}
	}

	/** No animation here: the center moves at once. */
	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	/** Picks the largest zoom at which the span (microdegrees) fits the view. */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int size = Math.max(1, Math.min(mapView.getWidth(), mapView.getHeight()));
		double span = Math.max(Math.abs(latSpanE6), Math.abs(lonSpanE6));
		int level = 19;
		while (level > 3 && span / (360e6 / (256.0 * Math.pow(2, level))) > size) {
			level--;
		}
		setZoom(level);
	}

	/** This map takes no taps of its own, so there is nothing to switch. */
	public void enableClick(boolean enabled) {
	}
}
