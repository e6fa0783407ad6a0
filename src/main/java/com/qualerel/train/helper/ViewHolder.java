package com.qualerel.train.helper;

import android.widget.ImageView;
import android.widget.TextView;

//Hold views of city list item.
class ViewHolder {
	final CityListAdapter owner;
	TextView nameView;
	ImageView iconView;
	
	ViewHolder(CityListAdapter owner){
		this.owner = owner;
	}
}
