/*
 * When an order is tapped, logs an event and opens OrderVacationDetail with the order id, the
 * serial id and the showOver flag. Before starting the activity, it copies the current orders and
 * page counters into the finished fields when showOver is set, or into the going fields otherwise.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.vacation.VacationOrderObject;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

/**
 * 点击出境游的某个订单项
 */
class VacationOrderItemClickListener implements AdapterView.OnItemClickListener {
	VacationOrderItemClickListener(OrderListVacation orderListVacation) {
		 this.orderListVacation = orderListVacation;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, View view,
			final int position, long id) {
		AppUtils.logEventType2(orderListVacation, 6109, null);

		// The item is read back through the AdapterView, so the adapter's getItem must return a
		// VacationOrderObject.
		final VacationOrderObject currentItem = (VacationOrderObject) parent
				.getItemAtPosition(position);
		final Intent trainOrderBasicInfoActivity = new Intent(
				orderListVacation, OrderVacationDetail.class);
		trainOrderBasicInfoActivity.putExtra("orderId",
				currentItem.getOrderId());
		trainOrderBasicInfoActivity.putExtra("orderSerialId",
				currentItem.getOrderSerialId());
		trainOrderBasicInfoActivity.putExtra("isOrderOver",
				orderListVacation.showOver);
		// 缓存起来
		if (orderListVacation.showOver) {
			// clone() makes a shallow copy: later adds or removes on orders do not change the
			// cached list, but the order objects inside are shared.
			orderListVacation.finishedOrders = (ArrayList<VacationOrderObject>) orderListVacation.orders
					.clone();
			orderListVacation.finishedPage = orderListVacation.currentPage;
			orderListVacation.finishedTotalPage = orderListVacation.currentTotalPage;
		} else {
			orderListVacation.goingOrders = (ArrayList<VacationOrderObject>) orderListVacation.orders
					.clone();
			orderListVacation.goingPage = orderListVacation.currentPage;
			orderListVacation.goingTotalPage = orderListVacation.currentTotalPage;
		}
		orderListVacation.startActivity(trainOrderBasicInfoActivity);
	}
	
	final OrderListVacation orderListVacation;
}
