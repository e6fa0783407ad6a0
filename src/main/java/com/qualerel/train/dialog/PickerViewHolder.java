/*
 * Caches the text and check image of one recycled picker row.
 */
package com.qualerel.train.dialog;

import android.widget.ImageView;
import android.widget.TextView;

public final class PickerViewHolder {
	
	final PickerAdapter adapter;
	
	public PickerViewHolder(PickerAdapter adapter) {
		this.adapter = adapter;
	}
	
	public TextView textView;
	public ImageView imageView;
}
