// Stand-in for the Baidu map SDK's GraphicsOverlay: a layer holding Graphics (nothing is drawn).
package com.baidu.mapapi.map;

import java.util.ArrayList;

public class GraphicsOverlay extends Overlay {
	private final ArrayList<Graphic> graphics = new ArrayList<Graphic>();

	public GraphicsOverlay(MapView mapView) {
	}

	/** Adds the graphic and returns its id. */
	public long setData(Graphic graphic) {
		graphics.add(graphic);
		return graphics.size();
	}

	public void removeAll() {
		graphics.clear();
	}
}
