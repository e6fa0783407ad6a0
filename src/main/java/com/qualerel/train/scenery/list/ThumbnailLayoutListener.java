/*
 * Sizes the upload grid's cells once after layout, while the adapter has no column count yet: two
 * columns, each cell as tall as half the grid width minus the thumbnail spacing.
 */
package com.qualerel.train.scenery.list;

import android.view.ViewTreeObserver;

import com.qualerel.train.R;

class ThumbnailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SceneryUploadImageFragment owner;

	ThumbnailLayoutListener(SceneryUploadImageFragment owner) {
		this.owner = owner;
	}

	@Override
    public void onGlobalLayout() {
		if (owner.adapter.getColumns() == 0) {
			final int mImageThumbSpacing = owner.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
			// Width 720 and spacing 8 give 360 - 8 = 352 pixels.
			final int mImageThumbSize = (this.owner.gridView.getWidth() / 2) - mImageThumbSpacing;
			// Columns are set first, so later layout passes skip this block.
			owner.adapter.setColumns(2);
			owner.adapter.setItemHeight(mImageThumbSize);
		}
	}
}
