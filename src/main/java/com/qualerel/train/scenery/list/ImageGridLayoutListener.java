/*
 * Sizes the picture fragment's grid cells after a layout pass, once the grid has a measured width,
 * and only while the adapter reports a column width of zero.
 */
package com.qualerel.train.scenery.list;

import android.view.ViewTreeObserver;

import com.qualerel.train.R;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;

class ImageGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SceneryImageFragment owner;

	ImageGridLayoutListener(SceneryImageFragment owner) {
		this.owner = owner;
	}

	@Override
    public void onGlobalLayout() {
		if (owner.adapter.getColumnWidth() == 0) {
			final int mImageThumbSpacing = owner.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
			// Cell height is a third of the grid width minus the thumbnail spacing: width 720 and
			// spacing 8 give 240 - 8 = 232 pixels.
			final int mImageThumbSize = (this.owner.gridView.getWidth() / 3) - mImageThumbSpacing;
			owner.adapter.setColumnWidth(3);
			EmptyUtil.ignore("FragmentSceneryImageSecond", owner.gridView.getWidth() + "   " + mImageThumbSize + owner.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing));
			owner.adapter.setItemHeight(mImageThumbSize);
		}
	}
}
