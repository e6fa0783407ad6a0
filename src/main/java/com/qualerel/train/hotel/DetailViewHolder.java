/*
 * Caches a notice_item row's icon and text views so DetailTagAdapter can rebind recycled rows
 * without repeating findViewById lookups.
 */
package com.qualerel.train.hotel;

import android.widget.ImageView;
import android.widget.TextView;

public final class DetailViewHolder {
	public ImageView iconView;
	public TextView textView;
	final HotelSelectKeyDetailActivity activity;
	public DetailViewHolder(HotelSelectKeyDetailActivity activity)
	{
		this.activity=activity;
	}

}
