/*
 * Handles pull-to-refresh on the travel order list. Mode 1 reloads and mode 2 loads the next page,
 * and the mode is stored in requestPage first.
 */
package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.util.AppConfig;

class TravelRefreshListener implements OnRefreshListener {

    TravelRefreshListener(OrderListTravel travel) {
        this.travel = travel;
    }

    public boolean onRefresh(int mode) {
        travel.requestPage = mode;
        // The next page is requested only while pageNum is below totalPage, so page 2 of 3
        // requests "3". Otherwise, or when logged out, the refresh is ended here.
        if (mode == 2) {
            if (AppConfig.loggedIn) {
                int pageNum = travel.pageNum;
                int totalPage = travel.totalPage;
                if (pageNum < totalPage) {
                    int nextPage = pageNum + 1;
                    String nextPageText = String.valueOf(nextPage);
                    if (travel.showOver)
                        travel.requestOrderList("2", nextPageText);
                    else
                        travel.requestOrderList("1", nextPageText);
                } else {
                    travel.showToast("无更多周边游订单", false);
                    travel.orderListView.onRefreshComplete();
                }
            } else {
                travel.orderListView.onRefreshComplete();
            }
        } else if (mode == 1) {
            // When logged in, a full reload goes through downloadData(true); when logged out,
            // orders is emptied and refilled from local storage.
            if (AppConfig.loggedIn) {
                travel.downloadData(true);
            } else {
                travel.orders.clear();
                travel.loadLocalOrders();
            }
        }
        // Always returns true, even when no more pages exist, unlike the scenery listener.
        return true;
    }

    final OrderListTravel travel;
}
