/*
 * Handles the confirm dialog for deleting a finished order kept on the device when no user is
 * logged in. On the right button it removes the order from local storage and from the in-memory
 * list on OrderListHotel, and shows a success toast. It then sends a delete request with the
 * booking phone and serial id, without a progress dialog. orderType picks the store, the list and
 * the endpoint: 1 for ordinary hotel orders, 3 for hourly-room orders.
 */
package com.qualerel.train.common;

import com.qualerel.database.GenericEntityDb;
import com.qualerel.database.HotelOrderDao;
import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.ReqBody.DeleteHotelOrderReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelOrderDetailResBody;
import com.qualerel.entity.ResBodyHotel.HotelLeftOrderDetailResBody;
import com.qualerel.entity.ResBodyHotel.NewCancelHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.common.OldHotelOrder;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;

class HotelLocalDeleteListener implements ButtonClickListener {

    final HotelOrderItemLongClickListener parent;
    final int position;

    HotelLocalDeleteListener(HotelOrderItemLongClickListener outer, int index) {
        parent = outer;
        position = index;
    }

    @Override
    public void onButtonClick(String button) {
        if (button.equals("BTN_LEFT")) {
            return;
        } else if (button.equals("BTN_RIGHT")) {
            // An exception anywhere below is swallowed, which also skips the updateEmptyState call
            // at the end.
            try {
                DeleteHotelOrderReqBody orderReqBody;
                orderReqBody = new DeleteHotelOrderReqBody();
                com.google.gson.reflect.TypeToken<ResponseTObject<NewCancelHotelOrderResBody>> typeToken = new LocalDeleteHotelOrderTypeToken(this);
                Type type = typeToken.getType();
                if (parent.orderListHotel.orderType == 1) {//删除普通酒店列表
                    // The list element is cast to OldHotelOrder. Its local detail row is deleted
                    // first, so the toast appears before any server call is made.
                    OldHotelOrder oldHotelOrder = (OldHotelOrder) parent.orderListHotel.localHotelOrders
                            .get(position);
                    HotelOrderDao.deleteOrderDetail(parent.orderListHotel
                                    .getApplicationContext(),
                            new GetHotelOrderDetailResBody(),
                            oldHotelOrder.getOrderSerialId());
                    // remove(int) drops the element at this index, so later rows shift down by
                    // one.
                    parent.orderListHotel.localHotelOrders.remove(position);
                    parent.orderListHotel.showToast("删除成功", false);
                    orderReqBody.setBookMobile(oldHotelOrder
                            .getYudingMobile());
                    orderReqBody.setOrderSerialId(oldHotelOrder
                            .getOrderSerialId());
                    // No progress dialog is shown, and the local copy is already gone whatever the
                    // server replies.
                    parent.orderListHotel.getDataNoDialog(
                            AppConfig.hotelOrderApiTable[23], orderReqBody,
                            type);
                } else if (parent.orderListHotel.orderType == 3) {//删除钟点房的本地订单
                    HotelLeftOrderDetailResBody detail = parent.orderListHotel.localLeftOrders
                            .get(position);
                    // Deletes the stored hourly-room record by its serialId key field.
                    GenericEntityDb genericEntityDb = new GenericEntityDb<HotelLeftOrderDetailResBody>(
                            parent.orderListHotel, detail, "serialId");
                    genericEntityDb.deleteByKey(detail.getSerialId());
                    // Here remove(Object) is used with the detail itself, which removes its first
                    // equal occurrence rather than going by index.
                    parent.orderListHotel.localLeftOrders.remove(detail);
                    parent.orderListHotel.showToast("删除成功", false);
                    orderReqBody.setBookMobile(detail.getLinkPhone());
                    orderReqBody.setOrderSerialId(detail.getSerialId());
                    parent.orderListHotel.getDataNoDialog(
                            AppConfig.hotelOrderApiTable[25], orderReqBody,
                            type);
                }
                // Runs after either branch, and also for any other orderType, so the empty-list
                // view matches the data shown.
                parent.orderListHotel.updateEmptyState();
            } catch (Exception e) {

            }
        }
    }
}
