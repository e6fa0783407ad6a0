/*
 * Before drawing, copies the tag index list's measured height and width into its TagListAdapter
 * and refreshes the adapter so the rows can size to them.
 */
package com.qualerel.train.common;

import android.view.ViewTreeObserver;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class HotelPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final CitySelectHotelActivity activity;

	HotelPreDrawListener(final CitySelectHotelActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		// A zero listHeight means no size has been recorded yet. Once a nonzero height is stored,
		// later passes skip this block.
		if (((TagListAdapter) activity.tagListView.getAdapter()).listHeight == 0) {
			((TagListAdapter) activity.tagListView.getAdapter()).listHeight = activity.tagListView
					.getHeight();
			((TagListAdapter) activity.tagListView.getAdapter()).listWidth = activity.tagListView
					.getWidth();
			((TagListAdapter) activity.tagListView.getAdapter())
					.notifyDataSetChanged();
		}
		// Returning true lets the draw go ahead.
		return true;
	}

}
