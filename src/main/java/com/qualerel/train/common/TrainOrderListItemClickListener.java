/*
 * Opens OrderTrainDetail for the tapped train order, passing that order's id as the "orderId"
 * extra. The id is read from the underway or finished list, as list.orderType selects.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TrainOrderListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final OrderTrainList list;

    TrainOrderListItemClickListener(OrderTrainList orderTrainList) {
        this.list = orderTrainList;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(list, OrderTrainDetail.class);
        // An orderType other than 1 or 2 still starts the activity, but without any orderId extra.
        switch (list.orderType) {
            case 1:
                intent.putExtra("orderId", list.underwayOrders.get(position).getOrderId());
                break;
            case 2:
                intent.putExtra("orderId", list.overOrders.get(position).getOrderId());
                break;
        }
        list.startActivity(intent);
    }
}
