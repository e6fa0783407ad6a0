package com.qualerel.train.myWidget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.qualerel.train.base.ImageLoadCallback;

/**
 * Receives the loaded drawable from the image loader.
 */
class TaggedImageCallback implements ImageLoadCallback {
	final ListCellAdapter adapter;

	TaggedImageCallback(ListCellAdapter cellAdapter) {
		adapter = cellAdapter;
	}

	@Override
	public void onImageLoaded(Drawable img, String url) {
		ListCellAdapter aListView = adapter;
		ImageView v = (ImageView) aListView.listView.findViewWithTag(url);
		// No view carries the URL tag once its row has scrolled away or been rebound to another
		// URL, so nothing is set.
		if (v != null) {
			v.setImageDrawable(img);
		}
	}
}
