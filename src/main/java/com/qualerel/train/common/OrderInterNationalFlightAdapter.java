/*
 * Shows the owning screen's displayOrders as international flight order rows, with getCount
 * following that list's size. getView reuses one holder per inflated view through the view tag. It
 * fills the order date, route, whole-number price and status text, then picks the status
 * background from the screen's orderType and the order's status. The adapter keeps no list of its
 * own, so the screen must call notifyDataSetChanged after changing displayOrders.
 */
package com.qualerel.train.common;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class OrderInterNationalFlightAdapter extends BaseAdapter {
	final OrderInterNationalListFlight outerFlight;
	
	OrderInterNationalFlightAdapter(OrderInterNationalListFlight flight) {
		outerFlight = flight;
	}
	
	@Override
	public int getCount() {
		return outerFlight.displayOrders.size();
	}
	
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OrderInterNationalFlightViewHolder holder;
		// Views are looked up only when a new row is inflated; a recycled row brings its holder in
		// the tag.
		if (convertView == null) {
			holder = new OrderInterNationalFlightViewHolder(outerFlight);
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.listitem_order_flight, null);
			holder.startTimeText = (TextView) convertView.findViewById(R.id.order_listitem_starttime_text);
			holder.locationText = (TextView) convertView.findViewById(R.id.order_listitem_location);
			holder.priceText = (TextView) convertView.findViewById(R.id.order_listitem_flight_price);
			holder.stateText = (TextView) convertView.findViewById(R.id.order_listitem_flight_state);
			holder.timeText = (TextView) convertView.findViewById(R.id.order_listitem_time);
			holder.dcText = (TextView) convertView.findViewById(R.id.tv_dc);
			convertView.setTag(holder);
		} else {
			holder = (OrderInterNationalFlightViewHolder) convertView.getTag();
		}
		// The background is set on every bind because a recycled view may come from any position:
		// row 0 gets the top cell, all others the middle cell.
		if (position == 0) {
			convertView.setBackgroundResource(R.drawable.selector_cell_top);
		} else {
			convertView.setBackgroundResource(R.drawable.selector_cell_middle);
		}
		
		NewOrderListObject order = outerFlight.displayOrders.get(position);
		String createDateStr = order.getCreateDate();
		// A value such as "day time" keeps only the part before the first space; a value with no
		// space is shown whole.
		String createDate = createDateStr.contains(" ") ? createDateStr.split(" ")[0] : createDateStr;
		holder.startTimeText.setText("下单日期：" + createDate);
		holder.locationText.setText(order.getDepCityName() + "-" + order.getArrCityName());

		String price = order.getCustomerShouldPay();
		// Cuts at the first dot without rounding: "1234.56" shows as "¥1234", and "980" stays
		// "¥980".
		int pointIndex = 0;
		if (price.contains(".")) {
			pointIndex = price.indexOf(".");
			price = price.substring(0, pointIndex);
		}

		holder.priceText.setText("¥" + price);

		if (TextUtils.isEmpty(order.getStartDateTime())) {
		}

		String orderStatus = order.getOrderStatus();
		holder.stateText.setText(order.getOrderFlagDesc());

		// For orderType "1", order status "2" gets bg_personal_payment and any other status gets
		// bg_personal_paymentlanse. For "2", every row gets bg_personal_paid. An empty or other
		// orderType leaves whatever background the view already had.
		if (!TextUtils.isEmpty(outerFlight.orderType)) {
			if ("1".equals(outerFlight.orderType)) {
				if (!TextUtils.isEmpty(orderStatus) && "2".equals(orderStatus)) {
					holder.stateText.setBackgroundResource(R.drawable.bg_personal_payment);
				} else {
					holder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
				}
			} else if ("2".equals(outerFlight.orderType)) {
				holder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
			}
		}
				
		return convertView;
	}
}
