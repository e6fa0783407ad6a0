/*
 * Exposes a list of StreetMarker objects to the street-view SDK as an itemized overlay. Each
 * getItem call builds a fresh MarkerItemModel from the marker at that index and wires a
 * MarkerAdapter to supply its bitmap. It then starts a combined translate and scale animation on
 * that item. size reports the list length.
 */
package com.qualerel.train.street;

import com.tencent.tencentmap.streetviewsdk.animation.AnimGLSet;
import com.tencent.tencentmap.streetviewsdk.animation.ScaleResumeAnimGL;
import com.tencent.tencentmap.streetviewsdk.animation.TranslateAnimGL;
import com.tencent.tencentmap.streetviewsdk.overlay.ItemizedOverlay;
import com.tencent.tencentmap.streetviewsdk.overlay.model.ItemModel;

import java.util.ArrayList;

public class MarkerOverlay extends ItemizedOverlay {

	private ArrayList<StreetMarker> markers;

	public MarkerOverlay(ArrayList<StreetMarker> markers) {
		this.markers = markers;
	}

	@Override
	public ItemModel getItem(int i) {
		StreetMarker marker = markers.get(i);
		// A null slot in the list yields a null item rather than an exception.
		if (marker == null) {
			return null;
		}
		ItemModel itemModel = new MarkerItemModel(this, marker.latE6,
				marker.lonE6, marker.heightOffset);

		itemModel.setAdapter(new MarkerAdapter(this, marker));

		TranslateAnimGL translate = new TranslateAnimGL(0, 0, 180, 0, 400);
		ScaleResumeAnimGL resumeScale = new ScaleResumeAnimGL(1.0f, 1.0f, 1.0f,
				0.7f, 100, 100);

		AnimGLSet animSet = new AnimGLSet(translate, resumeScale);
		itemModel.startAnim(animSet);

		return itemModel;
	}

	@Override
	public void onTap(int i, float v, float v1) {

	}

	@Override
	public int size() {
		// Reads the list held by reference, so markers added to it after construction are counted.
		return markers.size();
	}

}
