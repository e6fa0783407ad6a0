/*
 * Before drawing, copies the tag index list's measured height and width into its TagListAdapter
 * and refreshes the adapter so its rows can lay out for that size.
 */
package com.qualerel.train.common;

import android.view.ViewTreeObserver;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class TuangouPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final CitySelectHotelTuangouActivity activity;

	TuangouPreDrawListener(final CitySelectHotelTuangouActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		// A zero listHeight means no size is recorded yet. After a nonzero height is stored, later
		// draw passes skip the copy and refresh.
		if (((TagListAdapter) activity.tagListView.getAdapter()).listHeight == 0) {
			((TagListAdapter) activity.tagListView.getAdapter()).listHeight = activity.tagListView
					.getHeight();
			((TagListAdapter) activity.tagListView.getAdapter()).listWidth = activity.tagListView
					.getWidth();
			((TagListAdapter) activity.tagListView.getAdapter())
					.notifyDataSetChanged();
		}
		// Returning true allows the pending draw to continue.
		return true;
	}

}
