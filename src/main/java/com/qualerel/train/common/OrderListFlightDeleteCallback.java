/*
 * Confirm-dialog callback that deletes one locally stored flight order. The left button does
 * nothing. The right button takes the tcOrderId at the captured position in the screen's orders
 * and looks for it in the list stored as orderflightlist.dat under "passenger". It removes the
 * match and saves the list. A "deleted" toast plus a reload through loadLocalOrders follows a
 * successful save, and a failure toast follows a failed one.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

class OrderListFlightDeleteCallback implements ButtonClickListener {
	final OrderListFlight outerFlight;
	/**
	 * This index into outerFlight.orders is fixed when the dialog is built, so the list must still
	 * hold the same order when the right button is pressed.
	 */
	final int position;
	
	OrderListFlightDeleteCallback(OrderListFlight flight, int pos) {
		outerFlight = flight;
		position = pos;
	}
	
	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
			return;
        }
        
        if (tag.equals("BTN_RIGHT")) {
        	String tcOrderId = outerFlight.orders.get(position).getTcOrderId();
            ArrayList<NewOrderListObject> flightOrderList = new ArrayList<NewOrderListObject>();

            Object objTemp = AppUtils.loadObject("passenger", "orderflightlist.dat");
            int delPosition = -1;
            if (objTemp != null && objTemp instanceof ArrayList<?>) {
                flightOrderList = (ArrayList<NewOrderListObject>) objTemp;
                // The loop does not stop at the first hit, so with duplicate ids the last match is
                // removed: for ids A, B, A, index 2 goes.
                for (int i = 0; i < flightOrderList.size(); i++) {
                    String tempOrderId = flightOrderList.get(i).getTcOrderId();
                    if (tcOrderId.equals(tempOrderId)) {
                        delPosition = i;
                    }
                }
            }
            // If the file is missing, is not an ArrayList, or has no matching id, nothing is
            // removed or saved and no toast shows.
            if (delPosition != -1 && (flightOrderList != null) && delPosition < flightOrderList.size()) {
                flightOrderList.remove(delPosition);
                boolean result = AppUtils.saveObject(flightOrderList, "passenger", "orderflightlist.dat");
                if (result) {
                    ToastUtil.showToast("删除成功!", outerFlight.getApplicationContext());
                    outerFlight.loadLocalOrders(outerFlight.orderType);
                } else {
                    ToastUtil.showToast("删除失败!", outerFlight.getApplicationContext());
                }
            }
        }
	}
}
