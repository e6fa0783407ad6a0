/*
 * Handles a tap on one attribute row of a city page. Each listener is built per row with its
 * adapter and row index, reads that row's title from the adapter's activity, and branches on the
 * trimmed title. Two titles open a dedicated screen: a scenery list for the destination city, or a
 * hotel search whose filter carries today's and tomorrow's dates. Every other title first logs an
 * event if it matches one of the known titles, then passes the row index to the activity's
 * jumpToH5.
 */
package com.qualerel.train.strategy;

import android.content.Intent;
import android.view.View;

import com.qualerel.train.hotel.HotelSearchActivity;
import com.qualerel.train.hotel.HotelSearchFilter;
import com.qualerel.train.hotel.HotelViewMode;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;

import java.util.Calendar;

class AttrItemClickListener implements View.OnClickListener {
	final CityAttrAdapter owner;
	final int position;

	AttrItemClickListener(CityAttrAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The title is trimmed before any comparison, so titles padded with spaces still match.
		// position must be a valid index into attrList, or get throws.
		String typeStr = owner.activity.attrList.get(position).getAttrTitle().trim();
		if (typeStr.equals("景点")) {
			AppUtils.logEventType3(owner.activity, 6138, "jingdian");
			Intent intent = new Intent(owner.activity, StrategySceneryListActivity.class);
			intent.putExtra("desitemId", owner.activity.desCityId);
			intent.putExtra("cityType", owner.activity.desCityType);
			intent.putExtra("cityName", owner.activity.desCityName);
			owner.activity.startActivity(intent);
		} else if (typeStr.equals("酒店")) {
			AppUtils.logEventType3(owner.activity, 6138, "jiudian");
			Calendar calendar = DateUtils.today();
			// Both dates are formatted with the activity's dateFormat, so they share one pattern.
			String checkinDate = owner.activity.dateFormat.format(calendar.getTime());

			Calendar checkoutCalendar = DateUtils.today();
			// This adds one to the day of the month and relies on Calendar's lenient rollover,
			// which is on by default. For example, on 31 January DATE becomes 32, and getTime
			// yields 1 February.
			checkoutCalendar.set(Calendar.DATE, checkoutCalendar.get(Calendar.DATE) + 1);
			String checkoutDate = owner.activity.dateFormat.format(checkoutCalendar.getTime());

			Intent intent = new Intent(owner.activity, HotelSearchActivity.class);
			HotelSearchFilter mfilter = new HotelSearchFilter();

			// The star filter comes from the activity's tcId. The other filter fields are fixed
			// string codes.
			mfilter.setStarFilter(owner.activity.tcId);
			mfilter.setFullRoomFilter("0");
			mfilter.setPriceFilter("1");
			mfilter.setSortType("4");
			mfilter.setCityName(checkinDate);
			mfilter.setDistrictName(checkoutDate);

			// The view mode and the filter are passed as extras keyed state and data.
			intent.putExtra("state", HotelViewMode.LIST_LAILON);
			intent.putExtra("data", mfilter);

			owner.activity.startActivity(intent);
		} else {
			// A title not listed here is not logged, but it still reaches jumpToH5 below.
			if (typeStr.equals("一分钟了解")) {
				AppUtils.logEventType3(owner.activity, 6138, "yifenzhongliaojie");
			} else if (typeStr.equals("初访必读")) {
				AppUtils.logEventType3(owner.activity, 6138, "chudubifang");
			} else if (typeStr.equals("最佳体验")) {
				AppUtils.logEventType3(owner.activity, 6138, "zuijiatiyan");
			} else if (typeStr.equals("娱乐")) {
				AppUtils.logEventType3(owner.activity, 6138, "yule");
			} else if (typeStr.equals("购物")) {
				AppUtils.logEventType3(owner.activity, 6138, "gouwu");
			} else if (typeStr.equals("美食")) {
				AppUtils.logEventType3(owner.activity, 6138, "meishi");
			} else if (typeStr.equals("交通")) {
				AppUtils.logEventType3(owner.activity, 6138, "jiaotong");
			} else if (typeStr.equals("线路")) {
				AppUtils.logEventType3(owner.activity, 6138, "xianlu");
			}
			// every other attribute opens its H5 page
			owner.activity.jumpToH5(position);
		}
	}
}
