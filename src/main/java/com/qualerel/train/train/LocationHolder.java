package com.qualerel.train.train;

import android.view.View;

/**
 * 经停站滚动定位参数：第几站、页面视图和屏幕密度
 */
class LocationHolder {
	final View view;
	final int offset;
	final float scale;

	LocationHolder(TrainStopsActivity activity, int offset, float scale) {
		this.view = activity.getWindow().getDecorView();
		this.offset = offset;
		this.scale = scale;
	}
}
