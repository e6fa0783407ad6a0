/*
 * Feeds one StreetMarker's bitmap, size and uid to the street-view SDK for a single overlay item;
 * MarkerOverlay attaches one of these to each item it builds.
 */
package com.qualerel.train.street;

import android.graphics.Bitmap;

import com.tencent.tencentmap.streetviewsdk.overlay.model.ItemModel;

class MarkerAdapter implements ItemModel.IItemMarkerAdapter {
	final MarkerOverlay overlay;
	final StreetMarker marker;

	MarkerAdapter(MarkerOverlay ol, StreetMarker mx) {
		overlay = ol;
		marker = mx;
	}

	@Override
	public Bitmap getMarker(int state) {
		return marker.icon;
	}

	@Override
	public int getMarkerHeight() {
		return marker.icon.getHeight();
	}

	@Override
	public String getMarkerUID() {
		return marker.uid;
	}

	@Override
	public int getMarkerWidth() {
		return marker.icon.getWidth();
	}

	@Override
	public void onGetMarker(boolean result) {

	}

}
