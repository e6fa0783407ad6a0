/*
 * Holds a time row's label and check icon, kept in the row tag so recycled rows skip repeated view
 * lookups.
 */
package com.qualerel.train.myWidget;

import android.widget.ImageView;
import android.widget.TextView;

public final class FlightTimeViewHolder {
	final FlightTimePopupWindow popup;

	public TextView label;
	public ImageView checkIcon;

	public FlightTimeViewHolder(FlightTimePopupWindow popup) {
		this.popup = popup;
	}
}
