package com.qualerel.train.travel;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of a flash-sale package row.
 */
class PackageViewHolder {
	TextView packageName;
	TextView packageTitle;
	TextView tcPrice;
	TextView totalValue;
	TextView backPrice;
	TextView priceSaved;
	TextView timerHour1;
	TextView timerHour2;
	TextView timerMin1;
	TextView timerMin2;
	TextView timerSec1;
	TextView timerSec2;
	TextView timerTitle;
	TextView payType;
	LinearLayout bookLayout;
	LinearLayout backLayout;
	LinearLayout timerLayout;
	LinearLayout timersLayout;
	RelativeLayout itemLayout;
	final TravelPackageListActivity owner;

	PackageViewHolder(TravelPackageListActivity owner) {
		this.owner = owner;
	}
}
