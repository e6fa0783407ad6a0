package com.qualerel.train.scenery;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击监听
 * 
 */
class ImageBroswerItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Switches the displayed image to the tapped entry.
	 */
	final ImageBroswerActivity activity;

	ImageBroswerItemClickListener(ImageBroswerActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> av, View v, int index, long id) {
		// This assumes list positions map one-to-one onto bucketIds indexes.
		activity.changeView(activity.bucketIds.get(index));

	}
}
