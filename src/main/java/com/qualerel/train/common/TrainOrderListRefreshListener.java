/*
 * Drives paging for the pull-to-refresh train order list. Direction 1 reloads page 1. Direction 2
 * loads the next page of the list that orderType selects, and it advances the page counter on
 * OrderTrainList before calling loadOrders. Any other direction does nothing and returns false.
 */
package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.util.AppConfig;

class TrainOrderListRefreshListener implements OnRefreshListener {
    final OrderTrainList list;

    TrainOrderListRefreshListener(OrderTrainList orderTrainList) {
        this.list = orderTrainList;
    }

    @Override
    public boolean onRefresh(int refreshDirection) {
        if (refreshDirection == 2) {
            if (AppConfig.loggedIn) {
                switch (list.orderType) {
                    case 1:
                        // The counter advances only while it is below the total: page 2 of 3 loads
                        // page 3, while page 3 of 3 shows the no-more-orders toast and ends the
                        // refresh animation.
                        if (list.underwayPage < list.underwayTotalPage) {
                            list.loadOrders(false, ++list.underwayPage);
                            return true;
                        } else {
                            list.showToast("无更多火车票订单", false);
                            list.orderListView.onRefreshComplete();
                            return false;
                        }
                    case 2:
                        if (list.overPage < list.overTotalPage) {
                            list.loadOrders(false, ++list.overPage);
                            return true;
                        } else {
                            list.showToast("无更多火车票订单", false);
                            list.orderListView.onRefreshComplete();
                            return false;
                        }
                    default:
                        return false;
                }
            } else {
                // Loading more pages requires a logged-in user; otherwise only a "please log in
                // first" toast is shown.
                list.showToast("请先登录", false);
                return false;
            }
        }
        if (refreshDirection == 1) {
            list.loadOrders(false, 1);
            return false;
        }
        return false;
    }
}
