/*
 * Before drawing, copies the tag list's measured height and width into its TagListAdapter while
 * the adapter's listHeight is still zero, then has the adapter refresh its rows.
 */
package com.qualerel.train.vacation;

import android.view.ViewTreeObserver;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class CitySelectPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final CitySelectLayout layout;

	CitySelectPreDrawListener(CitySelectLayout parent) {
		layout = parent;
	}

	@Override
	public boolean onPreDraw() {
		// hand the list size to the adapter once it has been laid out
		if (((TagListAdapter) layout.tagList.getAdapter()).listHeight == 0) {
			((TagListAdapter) layout.tagList.getAdapter()).listHeight = layout.tagList
					.getHeight();
			((TagListAdapter) layout.tagList.getAdapter()).listWidth = layout.tagList
					.getWidth();
			((TagListAdapter) layout.tagList.getAdapter())
					.notifyDataSetChanged();
		}
		// Returning true lets the draw go ahead; once listHeight is nonzero, later passes skip the
		// copy.
		return true;
	}
}
