// Stand-in for the Tencent street view SDK's ItemModel: one marker on a street view (point, look, animation).
package com.tencent.tencentmap.streetviewsdk.overlay.model;

import android.graphics.Bitmap;

import com.tencent.tencentmap.streetviewsdk.animation.AnimGLSet;

/**
 * Stores the marker's point, adapter and animation; subclasses give height offset and scale.
 */
public abstract class ItemModel {
	public interface IItemMarkerAdapter {
		Bitmap getMarker(int state);

		int getMarkerHeight();

		String getMarkerUID();

		int getMarkerWidth();

		void onGetMarker(boolean result);
	}

	private final int latE6;
	private final int lonE6;
	private IItemMarkerAdapter adapter;
	private AnimGLSet anim;

	public ItemModel(int latE6, int lonE6) {
		this.latE6 = latE6;
		this.lonE6 = lonE6;
	}

	public void setAdapter(IItemMarkerAdapter adapter) {
		this.adapter = adapter;
	}

	public void startAnim(AnimGLSet anim) {
		this.anim = anim;
	}

	protected abstract float onGetItemHeightOffset();

	public abstract float onGetItemScale(double level, float originScale);
}
