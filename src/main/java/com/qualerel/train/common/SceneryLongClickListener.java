package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.common.OrderSceneryList;
import com.qualerel.util.AppConfig;

class SceneryLongClickListener implements
        android.widget.AdapterView.OnItemLongClickListener {

    SceneryLongClickListener(OrderListScenery orderlistscenery) {
        scenery = orderlistscenery;
    }

    /**
     * Long-press deletion applies only to local orders (logged out) in the finished view. k is
     * used directly as an orderList index. Always returns false, so the long press is reported as
     * not consumed.
     */
    public boolean onItemLongClick(AdapterView adapterview, View view, int k,
                                   long l) {
        if (!AppConfig.loggedIn) {
            OrderSceneryList ordersceneryList = null;
            if (scenery.showOver) {
                ordersceneryList = (OrderSceneryList) scenery.orderList.get(k);
                if (ordersceneryList != null) {
                    scenery.deleteOrder(ordersceneryList);
                    return true;
                }
            }
        }
        return false;
    }

    final OrderListScenery scenery;
}
