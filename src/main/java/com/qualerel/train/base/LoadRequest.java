/*
 * Pairs a URL with the view it is meant for; the loader thread uses both to drop stale results.
 */
package com.qualerel.train.base;

import android.widget.ImageView;

class LoadRequest {
	
	final BitmapLoader loader;
	
	public String url;
	public ImageView imageView;

	public LoadRequest(BitmapLoader loader,String url, ImageView view) {
		this.loader = loader;
		this.url = url;
		this.imageView = view;
	}
}
