/*
 * Caches one filter row's name text and check image, so reused rows skip findViewById.
 */
package com.qualerel.train.hotel;

import android.widget.ImageView;
import android.widget.TextView;

class HotelFilterViewHolder 
{
	final HotelTuanGouActivity activity;
	
	HotelFilterViewHolder(HotelTuanGouActivity _activity) {
		activity = _activity;
	}
	
	public TextView nameView;
	public ImageView selectedView;
}
