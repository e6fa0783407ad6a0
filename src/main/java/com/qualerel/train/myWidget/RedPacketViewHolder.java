/*
 * Holds a red packet row's label and check icon, cached in the row tag so recycled rows avoid
 * repeated view lookups.
 */
package com.qualerel.train.myWidget;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * 窗口：使用红包
 *
 */
public final class RedPacketViewHolder {
	final RedPacketPopupWindow popup;

	public TextView label;
	public ImageView checkIcon;

	public RedPacketViewHolder(RedPacketPopupWindow popup) {
		this.popup = popup;
	}
}
