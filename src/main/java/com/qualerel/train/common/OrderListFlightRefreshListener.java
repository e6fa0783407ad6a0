/*
 * Handles pull events on the flight order list after storing loadType in loadMode. Type 1 reloads
 * through downloadDataNodialog when isLoggedIn holds, and otherwise just closes the indicator.
 * Type 2 appends the next page through downloadMoreData.
 */
package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.util.AppConfig;

class OrderListFlightRefreshListener implements OnRefreshListener {
	final OrderListFlight outerFlight;
	
	OrderListFlightRefreshListener(OrderListFlight flight) {
		outerFlight = flight;
	}
	
	@Override
	public boolean onRefresh(int loadType) {
		outerFlight.loadMode = loadType;
        // Refresh without login only closes the indicator and returns true.
        if (loadType == 1) {
            if (outerFlight.isLoggedIn()) {
                outerFlight.downloadDataNodialog(outerFlight.orderType);
            } else {
                outerFlight.orderListView.onRefreshComplete();
            }
        } else if (loadType == 2) {
            if (!AppConfig.loggedIn) {
                outerFlight.showToast("无更多机票订单", false);
                outerFlight.orderListView.onRefreshComplete();
                return false;
            }
            // Both page values are parsed from strings. With currentPage "1" and totalPage "4",
            // page "2" is requested. When no pages remain, or when logged out, a no-more toast
            // shows and false is returned.
            int page = Integer.valueOf(outerFlight.currentPage);
            if (page >= Integer.valueOf(outerFlight.totalPage)) {
                outerFlight.showToast("无更多机票订单", false);
                outerFlight.orderListView.onRefreshComplete();
                return false;
            }

            page++;
            String nextPage = String.valueOf(page);
            outerFlight.downloadMoreData(outerFlight.orderType, nextPage);
        }
		return true;
	}
}
