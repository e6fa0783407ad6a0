package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.common.OrderSceneryList;
import com.qualerel.util.AppConfig;

class SceneryLongClickListener implements
        android.widget.AdapterView.OnItemLongClickListener {

    SceneryLongClickListener(OrderListScenery scenery) {
        this.scenery = scenery;
    }

    /**
     * Long-press deletion applies only to local orders (logged out) in the finished view. The
     * position is used directly as an orderList index. Always returns false, so the long press is
     * reported as not consumed.
     */
    public boolean onItemLongClick(AdapterView parent, View view, int position,
                                   long id) {
        if (!AppConfig.loggedIn) {
            OrderSceneryList order = null;
            if (scenery.showOver) {
                order = scenery.orderList.get(position);
                if (order != null) {
                    scenery.deleteOrder(order);
                    return true;
                }
            }
        }
        return false;
    }

    final OrderListScenery scenery;
}
