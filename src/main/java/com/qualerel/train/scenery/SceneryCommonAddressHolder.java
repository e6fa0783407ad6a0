/*
 * Caches the views of one saved-address row so the address adapter can rebind it on reuse without
 * lookups.
 */
package com.qualerel.train.scenery;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SceneryCommonAddressHolder {
	public TextView name;
	public TextView address;
	public TextView phone;
	public ImageView selectIcon;
	public RelativeLayout itemLayout;

}
