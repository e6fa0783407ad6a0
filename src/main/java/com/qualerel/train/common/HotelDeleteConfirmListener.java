/*
 * Handles the confirm dialog for deleting a finished hotel order of a logged-in user. The left
 * button does nothing. The right button records the row position on the shared OrderListHotel,
 * then sends a delete request carrying the user token as member id and the serial id of the order
 * at that position. orderListHotel.orderType picks both the source list and the endpoint: 1 for
 * ordinary hotel orders, 3 for hourly-room orders.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.ReqBody.DeleteHotelOrderReqBody;
import com.qualerel.entity.ResBodyHotel.NewCancelHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;

class HotelDeleteConfirmListener implements ButtonClickListener {
    final HotelOrderItemLongClickListener parent;
    final int position;

    HotelDeleteConfirmListener(HotelOrderItemLongClickListener outer, int index) {
        parent = outer;
        position = index;
    }

    @Override
    public void onButtonClick(String button) {
        if (button.equals("BTN_LEFT")) {
            return;
        } else if (button.equals("BTN_RIGHT")) {
            // The row to delete is recorded on the list screen before the request is built, so it
            // is set even if a later step throws.
            parent.orderListHotel.deletePosition= position;
            // Any exception in this block, such as an index past the end of the list, is caught
            // and ignored, and no request is sent.
            try {
                DeleteHotelOrderReqBody orderReqBody = new DeleteHotelOrderReqBody();
                orderReqBody.setMemberId(AppConfig.userToken);
                // The subclass keeps the generic argument, so getType returns the full
                // ResponseTObject<NewCancelHotelOrderResBody> type for Gson.
                com.google.gson.reflect.TypeToken<ResponseTObject<NewCancelHotelOrderResBody>> typeToken = new DeleteHotelOrderTypeToken(
                        this);
                Type type = typeToken.getType();
                // For any orderType other than 1 or 3, nothing is sent, although deletePosition
                // has already been set.
                if (parent.orderListHotel.orderType == 1) {
                    orderReqBody
                            .setOrderSerialId(parent.orderListHotel.hotelFinishedOrders
                                    .get(position).getOrderSerialId());
                    parent.orderListHotel.getData(
                            AppConfig.hotelOrderApiTable[22], orderReqBody,
                            type);
                } else if (parent.orderListHotel.orderType == 3) {//钟点房的删除
                    orderReqBody
                            .setOrderSerialId(parent.orderListHotel.leftFinishedOrders
                                    .get(position).getSerialId());
                    parent.orderListHotel.getData(
                            AppConfig.hotelOrderApiTable[24], orderReqBody,
                            type);
                }
            } catch (Exception e) {
            }
        }
    }
}
