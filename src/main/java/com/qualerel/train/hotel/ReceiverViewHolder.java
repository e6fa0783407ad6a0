/*
 * Holds the four child views of one receiver row, so ReceiverListAdapter can rebind recycled rows
 * without looking the views up again.
 */
package com.qualerel.train.hotel;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ReceiverViewHolder {
	final HotelAddressListActivity activity;
	public ImageView selectView;
	public TextView nameView;
	public ImageView nextView;
	public RelativeLayout contactRightView;
	public ReceiverViewHolder(HotelAddressListActivity activity) {

		this.activity = activity;
	}
}
