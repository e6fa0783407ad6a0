/*
 * Handles pull events on the international order list after storing loadType on the screen. Type 1
 * reloads through downloadDataNodialog when isLoginValid passes. Type 2 requests the next page
 * only when logged in and pages remain. Every stop path calls onRefreshComplete, so the pull
 * indicator closes.
 */
package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.util.AppConfig;

class OrderInterNationalListRefreshListener implements OnRefreshListener {
	final OrderInterNationalListFlight outerFlight;
	
	OrderInterNationalListRefreshListener(OrderInterNationalListFlight flight) {
		outerFlight = flight;
	}
	
	@Override
	public boolean onRefresh(int loadType) {
		outerFlight.loadType = loadType;
        
        // If the login check fails on refresh, the indicator is closed and no request is made.
        if (loadType == 1) {
            if (outerFlight.isLoginValid()) {
                outerFlight.downloadDataNodialog(outerFlight.orderType);
            } else {
                outerFlight.pullListView.onRefreshComplete();
            }
        } else if (loadType == 2) {
            if (!AppConfig.loggedIn) {
                outerFlight.showToast("无更多机票订单", false);
                outerFlight.pullListView.onRefreshComplete();
                return false;
            }
            // Both page values are strings and must parse as integers. With currentPage "2" and
            // totalPages "3", page "3" is requested. At "3" of "3", the toast saying there are no
            // more flight orders shows and false is returned.
            int page = Integer.valueOf(outerFlight.currentPage);
            if (page >= Integer.valueOf(outerFlight.totalPages)) {
                outerFlight.showToast("无更多机票订单", false);
                outerFlight.pullListView.onRefreshComplete();
                return false;
            }

            page++;
            String nextPage = String.valueOf(page);
            outerFlight.downloadMoreData(outerFlight.orderType, nextPage);
        }
		return true;
	}
}
