package com.qualerel.train.flight;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

/**
 * 在进行页面绘制的时候调用此接口
 * 记录索引列表的高度和宽度
 */
class NationalityPreDrawListener implements android.view.ViewTreeObserver.OnPreDrawListener {
	final FlightNationalitySelectActivity activity;

	NationalityPreDrawListener(
			final FlightNationalitySelectActivity activity) {

		this.activity = activity;

	}

	@Override
	public boolean onPreDraw() {
		// A listHeight of 0 means the size has not been recorded yet. It is copied once, and later
		// passes skip this block.
		if (((TagListAdapter) activity.tagList.getAdapter()).listHeight == 0) {

			((TagListAdapter) activity.tagList.getAdapter()).listHeight = activity.tagList.getHeight();

			((TagListAdapter) activity.tagList.getAdapter()).listWidth = activity.tagList.getWidth();

			((TagListAdapter) activity.tagList.getAdapter()).notifyDataSetChanged();

		}

		// Returning true lets every draw pass proceed.
		return true;
	}
}
