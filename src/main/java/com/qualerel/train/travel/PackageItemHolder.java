package com.qualerel.train.travel;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of a package row.
 */
class PackageItemHolder {
	TextView packageName;
	TextView title;
	TextView tcPrice;
	TextView totalValue;
	TextView backPrice;
	TextView priceSaved;
	TextView detailTag;
	TextView book;
	TextView timerHour1;
	TextView timerHour2;
	TextView timerMin1;
	TextView timerMin2;
	TextView timerSec1;
	TextView timerSec2;
	TextView timerTitle;
	LinearLayout backLayout;
	LinearLayout timerLayout;
	LinearLayout timersLayout;
	LinearLayout bookLayout;
	RelativeLayout itemLayout;
	TextView thenumberOfPackages;
	TextView payType;
	final TravelPackageListActivity owner;

	PackageItemHolder(TravelPackageListActivity owner) {
		this.owner = owner;
	}
}
