/*
 * Opens the detail screen for a tapped order on the wait-for-comment list, choosing the target
 * activity from the activity's currentType. For the combined list (type 0), the order's own type
 * string selects the screen. For types 1 to 6, the tapped item is read back through the adapter
 * and cast to that kind's order class. Each branch passes its own extras, and the key names differ
 * by screen: "OrderID" for hotel and scenery, "orderId" for the rest.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.Hotel.NewHotelOrder;
import com.qualerel.entity.Travel.TravelOrderObject;
import com.qualerel.entity.common.OrderSceneryList;
import com.qualerel.entity.cruiseship.CruiseShipOrderObject;
import com.qualerel.entity.vacation.VacationOrderObject;
import com.qualerel.train.scenery.OrderSceneryDetail;

class OrderListItemClickListener implements AdapterView.OnItemClickListener {
	final MemberWaitCommentActivity commentActivity;

	OrderListItemClickListener(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		switch (commentActivity.currentType) {
		case 0:
			// The combined entry's orderType maps "1" to hotel, "2" to scenery, "3" to flight, "4"
			// to travel and "5" to vacation; any other value opens nothing.
			String orderType = commentActivity.memberOrders.get(position).getOrderType();
			if ("1".equals(orderType)) {
				intent = new Intent(commentActivity.activity, OrderHotelDetail.class);
				// Hotel and scenery details take the serial id under "OrderID", while flight and
				// travel details take the plain order id under "orderId".
				intent.putExtra("OrderID", commentActivity.memberOrders.get(position).getOrderSerialId());
				commentActivity.startActivity(intent);
			} else if ("2".equals(orderType)){
				intent = new Intent(commentActivity.activity, OrderSceneryDetail.class);
				intent.putExtra("OrderID", commentActivity.memberOrders.get(position).getOrderSerialId());
				commentActivity.startActivity(intent);
			}else if ("3".equals(orderType)){
				intent = new Intent(commentActivity.activity, OrderFlightDetail.class);
				intent.putExtra("orderId", commentActivity.memberOrders.get(position).getOrderId());
				commentActivity.startActivity(intent);
			}else if ("4".equals(orderType)){
				intent = new Intent(commentActivity.activity, OrderTravelDetail.class);
				intent.putExtra("orderId", commentActivity.memberOrders.get(position).getOrderId());
				commentActivity.startActivity(intent);
			}else if ("5".equals(orderType)){
				// Vacation detail gets both ids plus isFromWaitComment set to true, the same
				// extras the type 5 branch sends.
				intent = new Intent(commentActivity.activity, OrderVacationDetail.class);
				intent.putExtra("orderId", commentActivity.memberOrders.get(position).getOrderId());
				intent.putExtra("orderSerialId", commentActivity.memberOrders.get(position).getOrderSerialId());
				intent.putExtra("isFromWaitComment", true);
				commentActivity.startActivity(intent);
			}
			break;
		case 1:// 酒店--订单详情
			intent = new Intent(commentActivity.activity, OrderHotelDetail.class);
			// getItemAtPosition goes through the adapter's getItem, which switches on the same
			// currentType, so for type 1 the item comes from hotelOrders.
			intent.putExtra("OrderID",((NewHotelOrder) parent.getItemAtPosition(position)).getOrderSerialId());
			commentActivity.startActivity(intent);
			break;
		case 2:// 景点--订单详情
			OrderSceneryList orderScenery = (OrderSceneryList) parent.getItemAtPosition(position);
			String serialId = orderScenery.getOrderSerialId();
			// Scenery detail also receives the booking mobile number under "bookMobile", besides
			// the serial id.
			String bookTel = orderScenery.getBookMobile();
			intent = new Intent(commentActivity.activity, OrderSceneryDetail.class);
			intent.putExtra("OrderID", serialId);
			intent.putExtra("bookMobile", bookTel);
			commentActivity.startActivity(intent);
			break;
		case 3:// 机票--订单详情
			NewOrderListObject orderObject = (NewOrderListObject) parent.getItemAtPosition(position);
			// Flight detail is keyed by the order's tcOrderId, passed as "orderId".
			String tcOrderId = orderObject.getTcOrderId();
			intent = new Intent(commentActivity.activity, OrderFlightDetail.class);
			intent.putExtra("orderId", tcOrderId);
			commentActivity.startActivity(intent);
			break;
		case 4:// 旅游--订单详情
			TravelOrderObject travelOrderObject = (TravelOrderObject) parent.getItemAtPosition(position);
			intent = new Intent(commentActivity.activity, OrderTravelDetail.class);
			intent.putExtra("orderId", travelOrderObject.getOrderId());
			commentActivity.startActivity(intent);
			break;
		case 5:// 度假--订单详情
			VacationOrderObject vacationOrderObject = (VacationOrderObject) parent.getItemAtPosition(position);
			intent = new Intent(commentActivity.activity, OrderVacationDetail.class);
			intent.putExtra("orderId", vacationOrderObject.getOrderId());
			intent.putExtra("orderSerialId", vacationOrderObject.getOrderSerialId());
			intent.putExtra("isFromWaitComment", true);
			commentActivity.startActivity(intent);
			break;
		case 6:// 邮轮--订单详情
			CruiseShipOrderObject cruiseShipOrderObject = (CruiseShipOrderObject) parent.getItemAtPosition(position);
			// Cruise detail receives the order id and isFromWaitComment, but no serial id.
			intent = new Intent(commentActivity.activity, OrderCruiseShipDetail.class);
			intent.putExtra("orderId", cruiseShipOrderObject.getOrderId());
			intent.putExtra("isFromWaitComment", true);
			commentActivity.startActivity(intent);
			break;
		// A tap is ignored when the type is unknown.
		default:
			break;
		}
	}

}
