/*
 * Holds the child views of one hotel row, so HotelListAdapter can rebind a reused row without
 * looking each view up again.
 */
package com.qualerel.train.scenery;

import android.widget.ImageView;
import android.widget.TextView;

class HotelViewHolder {
	final SceneryNearActivity activity;

	HotelViewHolder(SceneryNearActivity activity) {
		this.activity = activity;
	}

	ImageView image;// 图片
	TextView score;// 评分
	ImageView parkIcon;// 收费隐藏车库
	ImageView wifiIcon;// 收费隐藏wifi
	TextView name;// 产品名称
	TextView price;// 价格
	TextView roomType;// 星级
	TextView distance;// 距离
	TextView address;
}
