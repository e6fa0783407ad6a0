/*
 * Caches a push-log row's child views, so PushLogDetailAdapter finds them once per inflated row
 * and reuses them when the row is recycled.
 */
package com.qualerel.train.assistant.flight;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PushLogViewHolder {
	public RelativeLayout container;
	public ImageView image;
	public ImageView arrow;
	public TextView dateView;
	public TextView timeView;
	public TextView msgView;
	public TextView flight;
	public TextView from;
	public TextView to;
}
