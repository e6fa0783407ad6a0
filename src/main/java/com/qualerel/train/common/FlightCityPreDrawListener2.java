package com.qualerel.train.common;

import android.view.ViewTreeObserver;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class FlightCityPreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
	final CitySelectFlightInternationalActivity activity;

	FlightCityPreDrawListener2(final CitySelectFlightInternationalActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		// A zero height means the index list's size is not yet recorded. The first draw after
		// layout stores the size and refreshes once.
		if (((TagListAdapter) activity.tagListView.getAdapter()).listHeight == 0) {
			((TagListAdapter) activity.tagListView.getAdapter()).listHeight = activity.tagListView
					.getHeight();
			((TagListAdapter) activity.tagListView.getAdapter()).listWidth = activity.tagListView
					.getWidth();
			((TagListAdapter) activity.tagListView.getAdapter())
					.notifyDataSetChanged();
		}
		// Returning true lets the current frame draw.
		return true;
	}

}
