/*
 * A pull-to-refresh of any type reloads the hotel order through downloadData, and false is
 * returned regardless.
 */
package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

class HotelOrderRefreshListener implements OnRefreshListener {

	final OrderHotelDetail detail;

	HotelOrderRefreshListener(OrderHotelDetail detail) {
		this.detail = detail;
	}

	@Override
	public boolean onRefresh(int type) {
		detail.downloadData();
		return false;
	}

}
