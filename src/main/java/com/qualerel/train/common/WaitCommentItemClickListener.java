/*
 * Opens the detail screen for a tapped order, choosing the target and extras by tabType: 0 opens
 * OrderHotelDetail, 1 opens OrderSceneryDetail and 2 opens OrderFlightDetail. Each branch casts
 * the AdapterView item to that tab's order type, so the cast only matches while tabType agrees
 * with the list the adapter is showing.
 */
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
		switch (orderListWaitComment.tabType) {

		case 0:// 酒店
			NewHotelOrder hotelOrder = (NewHotelOrder) parent
					.getItemAtPosition(position);
			Intent hotelIntent = new Intent(orderListWaitComment.activity,
					OrderHotelDetail.class);
			// The hotel detail receives the order serial id under the key "OrderID".
			hotelIntent.putExtra("OrderID", hotelOrder.getOrderSerialId());

			orderListWaitComment.startActivity(hotelIntent);

			break;
		case 1:// 景点

			OrderSceneryList sceneryOrder = (OrderSceneryList) parent
					.getItemAtPosition(position);
			String orderId = sceneryOrder.getOrderSerialId();
			String bookMobile = sceneryOrder.getBookMobile();
			Intent sceneryIntent = new Intent(orderListWaitComment.activity,
					OrderSceneryDetail.class);
			// The scenery detail receives both the serial id under "OrderID" and the booking
			// mobile under "bookMobile".
			sceneryIntent.putExtra("OrderID", orderId);
			sceneryIntent.putExtra("bookMobile", bookMobile);
			orderListWaitComment.startActivity(sceneryIntent);
			break;
		case 2:// 机票

			NewOrderListObject flightOrder = (NewOrderListObject) parent
					.getItemAtPosition(position);
			String tcOrderId = flightOrder.getTcOrderId();

			Intent flightIntent = new Intent(orderListWaitComment.activity,
					OrderFlightDetail.class);
			// The flight detail receives the tc order id under the lower-case key "orderId".
			flightIntent.putExtra("orderId", tcOrderId);
			orderListWaitComment.startActivity(flightIntent);
			break;
		// Any other tabType ignores the tap.
		default:
			break;
		}

	}
	
	final OrderListWaitComment orderListWaitComment;
}
