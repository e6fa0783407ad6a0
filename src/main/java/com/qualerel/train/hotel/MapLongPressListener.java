/*
 * Turns a long press on the map into a destination search around that point. It also shows the
 * reverse-geocoded address of the point when the map search returns it.
 */
package com.qualerel.train.hotel;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.search.MKAddrInfo;
import com.qualerel.train.base.MapEventListener;
import com.qualerel.util.AppUtils;

class MapLongPressListener extends MapEventListener {

	MapLongPressListener(HotelSearchActivity a) {
		activity = a;
	}

	final HotelSearchActivity activity;

	@Override
	public void onGetAddrResult(MKAddrInfo result, int iError) {
		// 当百度地图返回地址解析信息
		if (iError == 0 && result != null) {
			// Only a zero error code together with a non-null result builds the address; otherwise
			// nothing is shown.
			activity.showDestinationAddress(
					result.addressComponents.city +// 城市
							result.addressComponents.district +// 区县中文描述
							result.addressComponents.street +// 街道中文描述
							result.addressComponents.streetNumber);// 街道门牌号码
		}
	}

	@Override
	public void onLongPress(MotionEvent e) {
		AppUtils.logEventType0(activity, 2035, null);
		// Screen pixels become a map point through the projection; the reverse geocode started
		// next answers later in onGetAddrResult.
		activity.destinationPoint = activity.mapView.getProjection()
				.fromPixels((int) e.getX(), (int) e.getY());

		activity.geoSearch.reverseGeocode(activity.destinationPoint);
		activity.addressPopLayout.setVisibility(View.INVISIBLE);// 将地址气泡置为不可见

		activity.destinationMode = true;
		activity.nearSearch = false;
		activity.mapView.refresh();
		// A MAP_VIP screen stays in that state and narrows the type filter to "1"; any other state
		// becomes MAP_LAILON.
		if (activity.searchState != HotelViewMode.MAP_VIP) {
			activity.searchState = HotelViewMode.MAP_LAILON;
		} else {
			activity.searchParams.setTypeFilter("1");
		}

		activity.drawRadiusCircle(activity.destinationPoint,
				activity.defaultRange);
		activity.vibrator.vibrate(20);
		// 按照指定目标和范围进行筛选
		activity.searchParams.setDistanceCode(activity.defaultRange + "");
		activity.rangeFilter.setSelectedOption(5);

		// The map point holds micro-degrees, so 39915000 becomes "39.915" after dividing by 1E6.
		activity.searchParams.setBdName((activity.destinationPoint.getLatitudeE6() / 1E6)
				+ "");
		activity.searchParams.setSectionName((activity.destinationPoint
				.getLongitudeE6() / 1E6) + "");
		// 选取地图查询时筛选不包含城市或关键字选项
		activity.searchParams.setSortType("5");
		activity.searchParams.setPriceFilter("12");
		activity.searchParams.setSearchLocation(new HotelSearchOptions());
		activity.searchParams.setStarFilter(null);
		activity.searchParams.setServiceFilter(null);
		activity.searchParams.setKeyword(null);
		activity.searchEdit.setText("");
		activity.requestPage(true);
		activity.requestTagTypes(activity.searchParams.getBdName(),
				activity.searchParams.getSectionName());
		// Clears the previous point's address; the new one arrives through onGetAddrResult.
		activity.destinationAddress = null;

		activity.addressPopLayout.setVisibility(View.GONE);
		if (activity.hotelListView != null)
			activity.switchMapList(1);
	}
}
