/*
 * Shows the cruise screen's displayOrders as order rows, reusing one holder per inflated view
 * through the view tag. getView fills the start date, order date, processed title, total amount
 * and status. It picks the status background from the order's tag. getItem returns the order
 * object itself, which the item click listener reads back through getItemAtPosition.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.cruiseship.CruiseShipOrderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

class OrderListCruiseshipAdapter extends BaseAdapter {
	final OrderListCruiseship outerCruiseship;
	
	OrderListCruiseshipAdapter(OrderListCruiseship cruiseship) {
		outerCruiseship = cruiseship;
	}
	
	@Override
	public int getCount() {
		return outerCruiseship.displayOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return outerCruiseship.displayOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderListCruiseshipViewHolder holder;
		// Views are looked up only for a newly inflated row; recycled rows reuse the holder in
		// their tag.
		if (convertView == null) {
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_order_vacation, null);
			holder = new OrderListCruiseshipViewHolder(this);
			holder.dateText = (TextView) convertView.findViewById(R.id.order_listitem_scenery_date);
			holder.startDateText = (TextView) convertView.findViewById(R.id.order_listitem_scenery_start_date);
			holder.nameText = (TextView) convertView.findViewById(R.id.order_listitem_scenery_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.order_listitem_scenery_price);
			holder.stateText = (TextView) convertView.findViewById(R.id.order_listitem_scenery_state);
			convertView.setTag(holder);
		} else {
			holder = (OrderListCruiseshipViewHolder) convertView.getTag();
		}
		// The background is set on every bind because recycled views can come from any position:
		// the top cell for row 0, the middle cell otherwise.
		if (position == 0) {
			convertView.setBackgroundResource(R.drawable.selector_cell_top);
		} else {
			convertView.setBackgroundResource(R.drawable.selector_cell_middle);
		}

		CruiseShipOrderObject order = outerCruiseship.displayOrders.get(position);
		holder.startDateText.setText("出发日期：" + order.getStartDate());
		holder.dateText.setText("下单日期：" + order.getCreatDate());

		// The title passes through AppUtils.toHalfWidth and then AppUtils.normalizePunctuation
		// before it is shown.
		String title = AppUtils.toHalfWidth(order.getMainTitle());
		title = AppUtils.normalizePunctuation(title);
		holder.nameText.setText(title);
		// The amount is shown as returned by getTotalAmountContract, with only a yuan sign added,
		// and no decimal cut.
		holder.priceText.setText("¥" + order.getTotalAmountContract());
		holder.stateText.setText(order.getOrderFlagDesc());
		
		// Tag "1" gets paymentlanse and "2" gets payment. Any other value, including null, falls
		// through to paid.
		String tag = order.getOrderTag();
		if ("1".equals(tag)) {
			holder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
		} else if ("2".equals(tag)) {
			holder.stateText.setBackgroundResource(R.drawable.bg_personal_payment);
		} else {
			holder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
		}
		return convertView;
	}
}
