package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.Hotel.NewHotelOrder;
import com.qualerel.entity.common.OrderSceneryList;
import com.qualerel.train.scenery.OrderSceneryDetail;

/*
 * 列表项点击监听
 */
class WaitCommentItemClickListener implements AdapterView.OnItemClickListener {
	WaitCommentItemClickListener(OrderListWaitComment orderListWaitComment) {
		this.orderListWaitComment = orderListWaitComment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// The item type depends on tabType, so the casts hold only while the adapter serves the
		// same tab.
		switch (orderListWaitComment.tabType) {

		case 0:// 酒店
			NewHotelOrder curOrderObject = (NewHotelOrder) parent
					.getItemAtPosition(position);
			Intent intent = new Intent(orderListWaitComment.activity,
					OrderHotelDetail.class);
			// Hotel detail gets the serial id under the key "OrderID".
			intent.putExtra("OrderID", curOrderObject.getOrderSerialId());

			orderListWaitComment.startActivity(intent);

			break;
		case 1:// 景点

			OrderSceneryList curOrderObject2 = (OrderSceneryList) parent
					.getItemAtPosition(position);
			String orderId = curOrderObject2.getOrderSerialId();
			String bookMobile = curOrderObject2.getBookMobile();
			Intent intent2 = new Intent(orderListWaitComment.activity,
					OrderSceneryDetail.class);
			// Scenery detail also gets the booking mobile alongside the serial id.
			intent2.putExtra("OrderID", orderId);
			intent2.putExtra("bookMobile", bookMobile);
			orderListWaitComment.startActivity(intent2);
			break;
		case 2:// 机票

			NewOrderListObject curOrderObject3 = (NewOrderListObject) parent
					.getItemAtPosition(position);
			String orderId3 = curOrderObject3.getTcOrderId();

			Intent intent3 = new Intent(orderListWaitComment.activity,
					OrderFlightDetail.class);
			// Flight detail uses the lowercase key "orderId" and the getTcOrderId value.
			intent3.putExtra("orderId", orderId3);
			orderListWaitComment.startActivity(intent3);
			break;
		default:
			break;
		}

	}
	
	final OrderListWaitComment orderListWaitComment;
}
