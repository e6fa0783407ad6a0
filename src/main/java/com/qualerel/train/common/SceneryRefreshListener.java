package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.util.AppConfig;

class SceneryRefreshListener implements OnRefreshListener {

    SceneryRefreshListener(OrderListScenery orderlistscenery) {
        scenery = orderlistscenery;
    }

    /**
     * Mode 2 loads the next page and mode 1 reloads from the first. Any other value only records
     * loadMode. Returns false only when there is nothing more to load.
     */
    public boolean onRefresh(int i) {
        boolean flag = true;
        scenery.loadMode = i;
        if (i == 2) {
            if (AppConfig.loggedIn) {
                // Page counters are stored as strings, and a non-numeric value throws here. For
                // example, page "3" of "5" requests page "4".
                int j = Integer.valueOf(scenery.currentPage).intValue();
                int k = Integer.valueOf(scenery.currentTotalPage).intValue();
                if (j < k) {
                    String s = String.valueOf(j + 1);
                    // The first argument selects the list: "2" while finished orders are shown,
                    // "1" otherwise.
                    if (scenery.showOver)
                        scenery.requestOrderList("2", s);
                    else
                        scenery.requestOrderList("1", s);
                } else {
                    scenery.showToast("\u65E0\u66F4\u591A\u666F\u70B9\u8BA2\u5355", false);
                    scenery.orderListView.onRefreshComplete();
                    flag = false;
                }
            } else {
                // Local orders are not paged, so load-more always stops here when logged out.
                scenery.showToast("\u65E0\u66F4\u591A\u666F\u70B9\u8BA2\u5355", false);
                scenery.orderListView.onRefreshComplete();
                flag = false;
            }
        } else if (i == 1) {
            if (AppConfig.loggedIn) {
                if (scenery.showOver)
                    scenery.requestOrderList("2", "1");
                else
                    scenery.requestOrderList("1", "1");
            } else {
                // The list is emptied first so that the local reload starts from an empty list.
                scenery.orderList.clear();
                if (scenery.showOver)
                    scenery.loadLocalOrders("60W");
                else
                    scenery.loadLocalOrders("60N");
                scenery.orderListView.onRefreshComplete();
            }
        }
        return flag;
    }

    final OrderListScenery scenery;
}
