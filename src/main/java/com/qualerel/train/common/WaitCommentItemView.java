/*
 * A row view shared by the hotel, scenery and flight tabs. Its constructor inflates
 * listitem_order_scenery into itself and caches four text views in a holder. bind reads the order
 * at a position from the list that tabType selects, then formats the date, name, price and state
 * per tab.
 */
package com.qualerel.train.common;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.Hotel.NewHotelOrder;
import com.qualerel.entity.common.OrderSceneryList;
import com.qualerel.train.R;

/**
 * 酒店,景点,机票共用的布局
 */
class WaitCommentItemView extends LinearLayout {
	WaitCommentItemView(OrderListWaitComment orderListWaitComment, Context context) {
		super(context);
		this.orderListWaitComment = orderListWaitComment;
		// Inflating with this view as the root attaches the layout's children to this
		// LinearLayout, so findViewById below finds them directly.
		LinearLayout.inflate(orderListWaitComment.activity,
				R.layout.listitem_order_scenery, this);

		holder = new WaitCommentItemHolder(orderListWaitComment);
		holder.dateView = (TextView) findViewById(R.id.order_listitem_scenery_date);
		holder.nameView = (TextView) findViewById(R.id.order_listitem_scenery_name);
		holder.priceView = (TextView) findViewById(R.id.order_listitem_scenery_price);
		holder.stateView = (TextView) findViewById(R.id.order_listitem_scenery_state);
	}

	public void bind(int position) {
		String date = "";
		String name = "";
		String price = "";
		String state = "";
		switch (orderListWaitComment.tabType) {

		case 0:// 酒店
			NewHotelOrder hotelOrder = (NewHotelOrder) orderListWaitComment.hotelOrders
					.get(position);
			// Keeps only the text before the first space of the creation time; the price keeps
			// only the part before the first dot, so "128.50" becomes "¥128".
			date = "下单日期：" + hotelOrder.getCreateTime().split(" ")[0];
			price = "¥" + (hotelOrder.getTotalprice().split("\\."))[0];// 价格要整数 去掉小数点
			name = hotelOrder.getHotelName();
			state = hotelOrder.getOrderFlag();

			break;
		case 1:// 景点

			OrderSceneryList sceneryOrder = (OrderSceneryList) orderListWaitComment.sceneryOrders
					.get(position);

			// Replaces the 年 and 月 markers with hyphens and drops 日, giving a dash-separated date.
			date = "下单日期："
					+ sceneryOrder.getCreateTime().replace("年", "-")
							.replace("月", "-").replace("日", "");
			name = sceneryOrder.getSceneryName();
			price = "¥" + sceneryOrder.getTotalAmount();
			state = sceneryOrder.getOrderTypeDesc();
			break;
		case 2:// 机票

			NewOrderListObject flightOrder = (NewOrderListObject) orderListWaitComment.flightOrders
					.get(position);

			String createDate = flightOrder.getCreateDate();

			// When the creation date has a space, only the part before it is kept; otherwise the
			// whole value is shown.
			date = "下单日期："
					+ (createDate.contains(" ") ? createDate.split(" ")[0]
							: createDate);
			name = flightOrder.getDepCityName() + "-"
					+ flightOrder.getArrCityName();
			// Cuts the amount at its first dot, so "560.00" becomes "¥560"; a value without a dot
			// is shown whole after the ¥ sign.
			price = flightOrder.getCustomerShouldPay().contains(".") ? "¥"
					+ flightOrder.getCustomerShouldPay().substring(
							0,
							flightOrder.getCustomerShouldPay().indexOf(
									".")) : "¥"
					+ flightOrder.getCustomerShouldPay();
			state = flightOrder.getOrderFlagDesc();
			break;
		// An unknown tabType leaves all four texts empty.
		default:
			break;
		}
		holder.dateView.setText(date);
		holder.nameView.setText(name);
		holder.priceView.setText(price);
		holder.stateView.setText(state);

	}

	final OrderListWaitComment orderListWaitComment;
	WaitCommentItemHolder holder;
}
