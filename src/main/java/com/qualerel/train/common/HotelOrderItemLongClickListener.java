/*
 * Offers deletion of a finished hotel order on long press. Going orders and group-buy orders
 * return false. Otherwise a confirm dialog opens, wired to a server delete for logged-in users or
 * a local delete for guests.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

/**
 * 订单列表子项长点击事件监听器对象
 *
 */
class HotelOrderItemLongClickListener implements
        AdapterView.OnItemLongClickListener {
    final OrderListHotel orderListHotel;

    HotelOrderItemLongClickListener(OrderListHotel orderListHotel) {
        this.orderListHotel = orderListHotel;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Only finished lists (orderMode 1) of non-group-buy types can be deleted; returning false
        // leaves the press unconsumed.
        if (orderListHotel.orderMode != 1 || orderListHotel.orderType == 2) {
            return false;
        }

        AppUtils.logEventType1(orderListHotel, 2162, null);

        // The listener receives this object and the row position, and later reaches orderListHotel
        // through it.
        if (AppConfig.loggedIn) {
            new MessageDialog2(orderListHotel, new HotelDeleteConfirmListener(this,
                    position), View.VISIBLE, "您需要删除此订单吗？",
                    "取消", "确定").showCentered();
        } else {
            new MessageDialog2(orderListHotel, new HotelLocalDeleteListener(this,
                    position), View.VISIBLE,
                    "是否删除已结束的本地订单？", "取消", "确定").showCentered();
        }
        // A delete dialog is shown in both cases, so the long press is consumed.
        return true;
    }
}
