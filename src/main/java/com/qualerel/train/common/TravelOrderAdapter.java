/*
 * Feeds the travel order list by reading the row count and items straight from
 * orderListTravel.orders. Each row reuses the listitem_order_scenery layout, and its text views
 * are cached in a TravelOrderHolder stored as the row's tag. getView fills in the date, name,
 * price, state and play time. It then picks the state label's background from the order status,
 * and falls back to the list's showOver flag when the status is null.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelOrderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 适配器
 */
class TravelOrderAdapter extends BaseAdapter {
	TravelOrderAdapter(OrderListTravel orderListTravel) {
		 this.orderListTravel = orderListTravel;
	}

	@Override
	public int getCount() {
		return orderListTravel.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orderListTravel.orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TravelOrderHolder holder = null;
		// Only a new row is inflated and searched; a recycled row gets its holder back from the
		// tag set below.
		if (convertView == null) {
			convertView = MyBaseActivity.layoutInflater.inflate(
					R.layout.listitem_order_scenery, null);
			holder = new TravelOrderHolder(orderListTravel);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.order_listitem_scenery_date);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.order_listitem_scenery_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.order_listitem_scenery_price);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.order_listitem_scenery_state);
			holder.playTimeView = (TextView) convertView
					.findViewById(R.id.playTime);
			convertView.setTag(holder);
		} else {
			holder = (TravelOrderHolder) convertView.getTag();
		}

		// The first row gets the top cell background and all others the middle one; this is set on
		// every bind because a recycled row may have held another position.
		convertView
				.setBackgroundResource((position == 0) ? R.drawable.selector_cell_top
						: R.drawable.selector_cell_middle);
		TravelOrderObject currentItem = (TravelOrderObject) orderListTravel.orders
				.get(position);

		holder.dateView.setText("下单时间：" + currentItem.getCreateDate());
		holder.nameView.setText(currentItem.getResourceDetailDesc());
		holder.priceView.setText("¥" + currentItem.getAmount());
		holder.stateView.setText(currentItem.getOrderFlagDesc());
		holder.playTimeView.setText("游玩时间：" + currentItem.getStartDate());
		String orderStatus = currentItem.getOrderStatus();
		// A non-null status chooses by code: "0" uses bg_personal_paid, "2" uses
		// bg_personal_payment, and any other value uses bg_personal_paymentlanse.
		if (orderStatus != null) {
			if ("0".equals(orderStatus)) {
				holder.stateView.setBackgroundResource(R.drawable.bg_personal_paid);
			} else if ("2".equals(orderStatus)) {
				holder.stateView.setBackgroundResource(R.drawable.bg_personal_payment);
			} else {
				holder.stateView.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
			}
		} 
		else {
			// With no status, showOver decides: true gives bg_personal_paid and false gives
			// bg_personal_paymentlanse.
			if(orderListTravel.showOver){
				holder.stateView.setBackgroundResource(R.drawable.bg_personal_paid);
			}else{
				holder.stateView.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
			}
		}
		
		return convertView;
	}

	final OrderListTravel orderListTravel;

}
