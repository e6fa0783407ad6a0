package com.qualerel.train.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.qualerel.train.common.imagetools.PhotoView;

/**
 * Switches one pager page's views when loading of its image ends.
 */
class ImageLoadCallback extends com.b.a.k {

	final ImagePagerAdapter adapter;
	final PhotoView photoView;
	final ProgressBar progressBar;
	final ImageView placeholder;

	ImageLoadCallback(ImagePagerAdapter adapter, PhotoView photoView, ProgressBar progressBar, ImageView placeholder) {
		this.adapter = adapter;
		this.photoView = photoView;
		this.progressBar = progressBar;
		this.placeholder = placeholder;
	}

	/**
	 * Hides the spinner and shows the photo view.
	 */
	@Override
	public void a() {
		progressBar.setVisibility(View.GONE);
		photoView.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the spinner and shows the placeholder; the photo view stays gone.
	 */
	@Override
	public void b() {
		progressBar.setVisibility(View.GONE);
		placeholder.setVisibility(View.VISIBLE);
	}
}
