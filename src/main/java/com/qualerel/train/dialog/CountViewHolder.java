/*
 * Caches the text and check image of one recycled count row.
 */
package com.qualerel.train.dialog;

import android.widget.ImageView;
import android.widget.TextView;

public final class CountViewHolder {
	final CountAdapter adapter;
	
	public CountViewHolder(CountAdapter adapter) {
		this.adapter = adapter;
	}
	
	public TextView textView;
	public ImageView imageView;
}
