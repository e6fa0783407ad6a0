/*
 * Click listener that keeps a reference to an image browser activity; its handler reads the
 * clicked view's id and does nothing else.
 */
package com.qualerel.train.scenery;

import android.view.View;

class ImageBrowserClickListener implements View.OnClickListener {
	final ImageBroswerActivity activity;

	ImageBrowserClickListener(ImageBroswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
}
