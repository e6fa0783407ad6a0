// Stand-in for the Baidu map SDK's MapView: a plain view holding its overlays, center and zoom; it draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps overlays, center and zoom, which MapController changes and Projection reads, and lays out
 * children whose map LayoutParams carry a point at that point's pixel, centred across it and above
 * or below it by alignment; unlike the Baidu SDK's MapView, it renders no map tiles and never
 * draws its overlays, and onPause and onResume do nothing.
 */
public class MapView extends FrameLayout {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public Projection getProjection() {
		return new Projection(this);
	}

	/** Adds zoom buttons that step the zoom level. */
	public void setBuiltInZoomControls(boolean on) {
		if (!on) {
			return;
		}
		ZoomControls zoomControls = new ZoomControls(getContext());
		zoomControls.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				controller.setZoom(zoom + 1);
			}
		});
		zoomControls.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				controller.setZoom(zoom - 1);
			}
		});
		addView(zoomControls, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				android.view.Gravity.BOTTOM | android.view.Gravity.RIGHT));
	}

	/** Lays out again the popups placed at map points; there is no map image to redraw. */
	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("mapview.lat", center.getLatitudeE6());
		state.putInt("mapview.lon", center.getLongitudeE6());
		state.putInt("mapview.zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		center = new GeoPoint(state.getInt("mapview.lat", center.getLatitudeE6()),
				state.getInt("mapview.lon", center.getLongitudeE6()));
		zoom = state.getInt("mapview.zoom", zoom);
	}

	/** Children with map LayoutParams and a point sit at that point's pixel, aligned as asked. */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Projection projection = getProjection();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (!(child.getLayoutParams() instanceof LayoutParams)) {
				continue;
			}
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			if (params.point == null) {
				continue;
			}
			android.graphics.Point pixel = projection.toPixels(params.point, null);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			int x = pixel.x - w / 2;
			int y = (params.alignment & android.view.Gravity.VERTICAL_GRAVITY_MASK) == android.view.Gravity.TOP ? pixel.y
					: pixel.y - h;
			child.layout(x, y, x + w, y + h);
		}
	}

	public static class LayoutParams extends FrameLayout.LayoutParams {
		public static final int BOTTOM_CENTER = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;

		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
