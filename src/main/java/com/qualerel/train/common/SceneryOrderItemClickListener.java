package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.train.scenery.OrderSceneryDetail;
import com.qualerel.util.AppUtils;

class SceneryOrderItemClickListener implements AdapterView.OnItemClickListener {

    SceneryOrderItemClickListener(OrderListScenery scenery) {
        this.scenery = scenery;
    }

    /**
     * The position indexes orderList directly, so the list rows and orderList must stay aligned.
     * Opens the detail screen with the serial id and booking mobile as extras.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        AppUtils.logEventType0(scenery.mContext, 4155, null);
        String orderSerialId = scenery.orderList.get(position).getOrderSerialId();
        String bookMobile = scenery.orderList.get(position).getBookMobile();
        Intent intent = new Intent(scenery, OrderSceneryDetail.class);
        intent.putExtra("OrderID", orderSerialId);
        intent.putExtra("bookMobile", bookMobile);
        scenery.startActivity(intent);
    }

    final OrderListScenery scenery;
}
