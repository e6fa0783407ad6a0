package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.common.OrderSceneryList;
import com.qualerel.train.scenery.OrderSceneryDetail;
import com.qualerel.util.AppUtils;

class SceneryOrderItemClickListener implements AdapterView.OnItemClickListener {

    SceneryOrderItemClickListener(OrderListScenery orderlistscenery) {
        scenery = orderlistscenery;
    }

    /**
     * Position i indexes orderList directly, so the list rows and orderList must stay aligned.
     * Opens the detail screen with the serial id and booking mobile as extras.
     */
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        AppUtils.logEventType0(scenery.mContext, 4155, null);
        String s = ((OrderSceneryList) scenery.orderList.get(i)).getOrderSerialId();
        String s1 = ((OrderSceneryList) scenery.orderList.get(i)).getBookMobile();
        Intent intent = new Intent(scenery, OrderSceneryDetail.class);
        intent.putExtra("OrderID", s);
        intent.putExtra("bookMobile", s1);
        scenery.startActivity(intent);
    }

    final OrderListScenery scenery;
}
