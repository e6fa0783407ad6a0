/*
 * Handles pull events on the cruise order list. Both branches pick the request status from
 * isOverMode: "2" for over and "1" for underway. shouldReset is set before each request, true for
 * a refresh from page "1" and false when appending the next page. Every path returns true.
 */
package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.util.AppConfig;

class OrderListCruiseshipRefreshListener implements OnRefreshListener {
	final OrderListCruiseship outerCruiseship;
	
	OrderListCruiseshipRefreshListener(OrderListCruiseship cruiseship) {
		outerCruiseship = cruiseship;
	}
	
	@Override
	public boolean onRefresh(int loadtype) {
		// Type 2 loads more. If logged out, or if the last page is already loaded, the toast
		// saying there are no more cruise orders shows and the indicator closes.
		if (loadtype == 2) {
			if (AppConfig.loggedIn) {
				outerCruiseship.shouldReset = false;
				int currentPage = Integer.valueOf(outerCruiseship.currentPage);
				int totalPage = Integer.valueOf(outerCruiseship.totalPages);
				// With currentPage "1" and totalPages "2", page "2" is requested. Both strings
				// must parse as integers.
				if (currentPage < totalPage) {
					
					currentPage = currentPage + 1;
					String nextPage = String.valueOf(currentPage);
					if (outerCruiseship.isOverMode) {
						outerCruiseship.requestOrderList("2", nextPage);
					} else {
						outerCruiseship.requestOrderList("1", nextPage);
					}
				} else {
					outerCruiseship.showToast("无更多邮轮订单", false);
					outerCruiseship.orderListView.onRefreshComplete();
				}
			} else {
				outerCruiseship.showToast("无更多邮轮订单", false);
				outerCruiseship.orderListView.onRefreshComplete();
			}
		} else if (loadtype == 1) {
			// Type 1 refresh: if isLoginValid fails, the indicator simply closes.
			if (outerCruiseship.isLoginValid()) {
				outerCruiseship.shouldReset = true;
                if (outerCruiseship.isOverMode) {
                	outerCruiseship.requestOrderList("2", "1");
				} else {
					outerCruiseship.requestOrderList("1", "1");
				}
			} else {
				outerCruiseship.orderListView.onRefreshComplete();
			}
		}
		return true;
	}
}
