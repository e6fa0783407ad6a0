// Stand-in for the Baidu map SDK's Projection: pixels to map points and back, from the MapView's center and zoom.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	/** Microdegrees per pixel: 256 pixels span the world at zoom 0, twice as many at each level. */
	private double e6PerPixel() {
		return 360e6 / (256.0 * Math.pow(2, mapView.zoom));
	}

	public GeoPoint fromPixels(int x, int y) {
		double scale = e6PerPixel();
		return new GeoPoint((int) (mapView.center.getLatitudeE6() - (y - mapView.getHeight() / 2) * scale),
				(int) (mapView.center.getLongitudeE6() + (x - mapView.getWidth() / 2) * scale));
	}

	public Point toPixels(GeoPoint point, Point out) {
		double scale = e6PerPixel();
		if (out == null) {
			out = new Point();
		}
		out.x = (int) (mapView.getWidth() / 2 + (point.getLongitudeE6() - mapView.center.getLongitudeE6()) / scale);
		out.y = (int) (mapView.getHeight() / 2 - (point.getLatitudeE6() - mapView.center.getLatitudeE6()) / scale);
		return out;
	}
}
