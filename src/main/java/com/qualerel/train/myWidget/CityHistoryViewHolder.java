/*
 * Holds a history row's label and check icon, cached in the row tag so recycled rows skip repeated
 * view lookups.
 */
package com.qualerel.train.myWidget;

import android.widget.ImageView;
import android.widget.TextView;

public final class CityHistoryViewHolder {
	final CityHistoryPopupWindow popup;

	public TextView label;
	public ImageView checkIcon;

	public CityHistoryViewHolder(CityHistoryPopupWindow popup) {
		this.popup = popup;
	}
}
