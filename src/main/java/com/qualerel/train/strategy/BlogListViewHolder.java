/*
 * Holds the image, title and detail views of one blog list row, so BlogListAdapter can rebind a
 * recycled row without repeating findViewById lookups.
 */
package com.qualerel.train.strategy;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 日记列表项视图
 * 
 */
class BlogListViewHolder {

	public ImageView imageView;
	public TextView titleView;
	public TextView detailView;
	final BlogListAdapter adapter;

	BlogListViewHolder(BlogListAdapter adapter) {
		this.adapter = adapter;
	}

}
