/*
 * Opens the detail screen for a tapped row in the hotel order list. orderListHotel.orderType picks
 * the screen and data source: 1 ordinary hotel, 3 hourly room, 2 group-buy. orderMode 0 picks the
 * going list and any other value the finished list. AppConfig.loggedIn chooses between
 * server-loaded lists and orders kept on the device. The order's serial id and, where used, its
 * booking phone go into the intent as extras, and the screen is started for a result.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Hotel.HotelgbOrderObject;
import com.qualerel.entity.common.OldHotelOrder;
import com.qualerel.util.AppConfig;

/**
 * 订单列表子项点击事件监听对象
 *
 */
class HotelOrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListHotel orderListHotel;

    HotelOrderItemClickListener(OrderListHotel orderListHotel) {
        this.orderListHotel = orderListHotel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        if (orderListHotel.orderType == 1) {
            // 表示普通酒店
            intent.setClass(orderListHotel, OrderHotelDetail.class);

            // Logged-in users choose between server lists by orderMode; guests only have local
            // orders, so orderMode is not checked for them.
            if (AppConfig.loggedIn) {
                if (orderListHotel.orderMode == 0) {
                    intent.putExtra("OrderID", orderListHotel.hotelGoingOrders
                            .get(position).getOrderSerialId());
                } else {
                    intent.putExtra("OrderID",
                            orderListHotel.hotelFinishedOrders.get(position)
                                    .getOrderSerialId());
                }
            } else {
                OldHotelOrder selectOrder = orderListHotel.localHotelOrders
                        .get(position);
                intent.putExtra("YudingMobile", selectOrder.getYudingMobile());
                intent.putExtra("OrderID", selectOrder.getOrderSerialId());
            }
        } else if (orderListHotel.orderType == 3) {
            // 表示钟点房
            intent.setClass(orderListHotel, OrderHotelDetail.class);
            // Marks the order as an hourly-room one, since the same OrderHotelDetail class shows
            // both hotel types.
            intent.putExtra("lefthotel", true);

            if (AppConfig.loggedIn) {
                if (orderListHotel.orderMode == 0) {
                    intent.putExtra("OrderID",
                            orderListHotel.leftGoingOrders.get(position)
                                    .getSerialId());
                    intent.putExtra("YudingMobile",
                            orderListHotel.leftGoingOrders.get(position)
                                    .getMemberMobile());
                } else {
                    intent.putExtra("OrderID",
                            orderListHotel.leftFinishedOrders.get(position)
                                    .getSerialId());
                    intent.putExtra("YudingMobile",
                            orderListHotel.leftFinishedOrders.get(position)
                                    .getMemberMobile());
                }
            } else {
                // Guests always read from localLeftOrders, whatever orderMode is.
                intent.putExtra("OrderID",
                        orderListHotel.localLeftOrders.get(position)
                                .getSerialId());
                intent.putExtra("YudingMobile",
                        orderListHotel.localLeftOrders.get(position)
                                .getMemberMobile());
            }
        } else if (orderListHotel.orderType == 2) {
            // 表示团购酒店
            intent.setClass(orderListHotel, OrderTuanGouHotelDetail.class);
            HotelgbOrderObject hotelgbOrderObject;
            // Group-buy orders do not check loggedIn and always come from the going or finished
            // group-buy lists.
            if (orderListHotel.orderMode == 0) {
                hotelgbOrderObject = orderListHotel.groupGoingOrders.get(position);
            } else {
                hotelgbOrderObject = orderListHotel.groupFinishedOrders.get(position);
            }
            // The whole order object goes into the intent, so HotelgbOrderObject must be
            // Serializable or Parcelable.
            intent.putExtra("selectHotelgbOrderObject", hotelgbOrderObject);
            // pay is true only when the status is exactly "2"; calling equals on the literal also
            // gives false for a null status.
            boolean pay = "2".equals(hotelgbOrderObject.getOrderStatus());
            intent.putExtra("pay", pay);
        }
        // Started with request code 100, which comes back with this screen's result.
        orderListHotel.startActivityForResult(intent, 100);
    }
}
