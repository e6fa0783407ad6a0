/*
 * Handles a dialog button for a scenery order: on the right button it deletes the order from the
 * local database and reloads the local list.
 */
package com.qualerel.train.common;

import com.qualerel.database.SceneryOrderDbHelper;
import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.common.OrderSceneryList;

class SceneryCancelCallback implements ButtonClickListener {

    SceneryCancelCallback(OrderListScenery scenery, OrderSceneryList order) {
        this.scenery = scenery;
        this.order = order;
    }

    public void onButtonClick(String buttonTag) {
        if (buttonTag.equals("BTN_RIGHT") && order != null) {
            String orderTypeDesc = order.getOrderTypeDesc();
            // Only orders whose type description contains this literal text are deleted. The
            // helper is prepared before the delete and closed after it, and then the list reloads
            // with key "60W".
            if (orderTypeDesc.contains("已取消")) {
                SceneryOrderDbHelper dbHelper = new SceneryOrderDbHelper(scenery.mContext);
                dbHelper.ensureDatabase();
                dbHelper.deleteOrder(order.getOrderSerialId());
                dbHelper.close();
                scenery.loadLocalOrders("60W");
            }
        }
    }

    final OrderListScenery scenery;
    final OrderSceneryList order;
}
