/*
 * Caches the four views of one passenger row, so ChangePassengerAdapter looks them up once per
 * inflated view and reuses them when the row is recycled.
 */
package com.qualerel.train.flight;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChangePassengerViewHolder {
	
	final ChangePassengerAdapter adapter;
	
	/** 乘机人名称 */
	TextView nameView;
	/** 状态 */
	TextView stateView;
	/** 单选框 */
	CheckBox checkBox;
	/** 布局 */
	RelativeLayout itemLayout;
	
	ChangePassengerViewHolder(ChangePassengerAdapter adapter){
		this.adapter=adapter;
	}
}
