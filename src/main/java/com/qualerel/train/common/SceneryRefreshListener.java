/*
 * Drives pull-to-refresh on the scenery order list. Mode 1 reloads from the first page and mode 2
 * fetches the next page. The mode is stored in loadMode on the activity before any request is
 * made.
 */
package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.util.AppConfig;

class SceneryRefreshListener implements OnRefreshListener {

    SceneryRefreshListener(OrderListScenery scenery) {
        this.scenery = scenery;
    }

    /**
     * Returns false only in the no-more-data cases, where the refresh is ended right here. After a
     * server request it returns true and does not call onRefreshComplete itself.
     */
    public boolean onRefresh(int mode) {
        boolean more = true;
        scenery.loadMode = mode;
        if (mode == 2) {
            if (AppConfig.loggedIn) {
                // Both page counters are strings and must parse as integers, or Integer.valueOf
                // throws NumberFormatException. On page 2 of 3 this requests "3"; on page 3 of 3
                // it shows the toast instead.
                int currentPage = Integer.valueOf(scenery.currentPage).intValue();
                int totalPage = Integer.valueOf(scenery.currentTotalPage).intValue();
                if (currentPage < totalPage) {
                    String nextPage = String.valueOf(currentPage + 1);
                    // Status argument "2" is sent when showOver is set and "1" otherwise.
                    if (scenery.showOver)
                        scenery.requestOrderList("2", nextPage);
                    else
                        scenery.requestOrderList("1", nextPage);
                } else {
                    scenery.showToast("\u65E0\u66F4\u591A\u666F\u70B9\u8BA2\u5355", false);
                    scenery.orderListView.onRefreshComplete();
                    more = false;
                }
            } else {
                scenery.showToast("\u65E0\u66F4\u591A\u666F\u70B9\u8BA2\u5355", false);
                scenery.orderListView.onRefreshComplete();
                more = false;
            }
        } else if (mode == 1) {
            if (AppConfig.loggedIn) {
                if (scenery.showOver)
                    scenery.requestOrderList("2", "1");
                else
                    scenery.requestOrderList("1", "1");
            } else {
                // When logged out, the list is rebuilt from local storage with key "60W" when
                // showOver is set or "60N" otherwise, and the refresh ends at once.
                scenery.orderList.clear();
                if (scenery.showOver)
                    scenery.loadLocalOrders("60W");
                else
                    scenery.loadLocalOrders("60N");
                scenery.orderListView.onRefreshComplete();
            }
        }
        return more;
    }

    final OrderListScenery scenery;
}
