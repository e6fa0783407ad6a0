/*
 * Holds the icon, nickname, address and background-layout views of one saved-address row, so a
 * recycled row is refilled without new lookups.
 */
package com.qualerel.train.scenery;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 常用地址条目View容器
 */
public final class SceneryAddressViewHolder {
	final SceneryAddressListActivity activity;

	public SceneryAddressViewHolder(SceneryAddressListActivity activity) {
		this.activity = activity;
	}
	public ImageView iconImage;
	public TextView nicknameText, addressText;
	public RelativeLayout addressLayout;
}
