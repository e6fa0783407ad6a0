/*
 * Caches one message row's text, time and read-icon views so MessageAdapter can rebind recycled
 * rows without lookups.
 */
package com.qualerel.train.tcpush;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
	final MessageBoxActivty activity;
	TextView contentView;
	ImageView readIcon;
	TextView timeView;

	MessageViewHolder(final MessageBoxActivty activity) {
		this.activity = activity;
	}
}
