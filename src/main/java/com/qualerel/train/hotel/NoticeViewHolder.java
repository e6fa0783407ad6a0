/*
 * Holds a row's icon and text views for reuse by the HotelSelectKeyActivity adapters;
 * TagListAdapter fills only textView.
 */
package com.qualerel.train.hotel;

import android.widget.ImageView;
import android.widget.TextView;

public final class NoticeViewHolder {
	public ImageView iconView;
	public TextView textView;
	final HotelSelectKeyActivity activity;
	public NoticeViewHolder(HotelSelectKeyActivity activity)
	{
		this.activity=activity;
	}
}
