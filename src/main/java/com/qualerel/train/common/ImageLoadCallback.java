/*
 * Picasso callback for one pager page. On either outcome it hides the spinner, then shows the
 * loaded photo on success or the placeholder image on error.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.qualerel.train.common.imagetools.PhotoView;
import com.squareup.picasso.Callback;

class ImageLoadCallback implements Callback {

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

	@Override
	public void onSuccess() {
		// createPageView starts both the photo and the placeholder hidden, so only the view chosen
		// here becomes visible.
		progressBar.setVisibility(View.GONE);
		photoView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError() {
		progressBar.setVisibility(View.GONE);
		placeholder.setVisibility(View.VISIBLE);
	}
}
