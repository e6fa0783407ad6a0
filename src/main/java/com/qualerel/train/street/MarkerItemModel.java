/*
 * Places a marker item at E6 coordinates with a fixed height offset, and damps the SDK's zoom
 * scaling toward 1.
 */
package com.qualerel.train.street;

import com.tencent.tencentmap.streetviewsdk.overlay.model.ItemModel;

class MarkerItemModel extends ItemModel {
	final MarkerOverlay overlay;

	public MarkerItemModel(MarkerOverlay mo, int latE6, int lonE6,
			float heightOffset) {
		super(latE6, lonE6);
		overlay = mo;
		this.heightOffset = heightOffset;
	}

	private float heightOffset;

	@Override
	protected float onGetItemHeightOffset() {
		return heightOffset;
	}

	@Override
	public float onGetItemScale(double level, float originScale) {
		// Keeps a fifth of the deviation from 1: originScale 2.0 gives 1.2, 0.5 gives 0.9, and 1.0
		// stays 1.0.
		return 1.0f + (originScale - 1.0f) * 0.2f;
	}

}
