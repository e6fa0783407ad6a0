/*
 * Caches one train-type row's label and check icon, so the adapter can rebind recycled rows
 * without new lookups.
 */
package com.qualerel.train.myWidget;

import android.widget.ImageView;
import android.widget.TextView;

public final class TrainTypeViewHolder {
	final TrainTypePopupWindow popup;

	public TrainTypeViewHolder(TrainTypePopupWindow popup) {
		this.popup = popup;
	}

	public TextView textView;
	public ImageView checkIcon;
}
