/*
 * Confirms deletion of one local travel order: on the right button it removes the order from the
 * database and from the in-memory list, then redraws.
 */
package com.qualerel.train.common;

import com.qualerel.database.EntityDbUtil;
import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.Travel.TravelOrderObject;

class TravelDeleteCallback implements ButtonClickListener {

    TravelDeleteCallback(OrderListTravel travel, int position) {
        this.travel = travel;
        this.position = position;
    }

    public void onButtonClick(String button) {
        if (!button.equals("BTN_LEFT") && button.equals("BTN_RIGHT")) {
            // The position was captured when the dialog was built, so orders must not change
            // before the click. The database row is removed first, then the list entry.
            EntityDbUtil.deleteOrder(travel.mContext, new TravelOrderObject(), travel.orders.get(position).getOrderId());
            travel.showToast("删除成功", false);
            travel.orders.remove(travel.orders.get(position));
            travel.showOrderList();
        }
    }

    final OrderListTravel travel;
    final int position;
}
