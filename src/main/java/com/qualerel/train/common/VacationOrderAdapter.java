/*
 * Adapts orderListVacation.orders to list_item_order_vacation rows and caches the five text views
 * in a VacationOrderHolder kept as each row's tag. getView shows the start date and order date,
 * the main title, the contract total and the order flag text. It then chooses the state background
 * from the order tag.
 */
package com.qualerel.train.common;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.vacation.VacationOrderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

//适配器
class VacationOrderAdapter extends BaseAdapter {
	VacationOrderAdapter(OrderListVacation orderListVacation) {
		 this.orderListVacation = orderListVacation;
	}
	
	@Override
	public int getCount() {
		return orderListVacation.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orderListVacation.orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VacationOrderHolder holder = null;
		// Views are searched only when a row is first inflated; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			convertView = MyBaseActivity.layoutInflater.inflate(
					R.layout.list_item_order_vacation, null);
			holder = new VacationOrderHolder(this);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.order_listitem_scenery_date);
			holder.startDateView = (TextView) convertView
					.findViewById(R.id.order_listitem_scenery_start_date);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.order_listitem_scenery_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.order_listitem_scenery_price);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.order_listitem_scenery_state);
			convertView.setTag(holder);
		} else {
			holder = (VacationOrderHolder) convertView.getTag();
		}

		final VacationOrderObject currentItem = (VacationOrderObject) orderListVacation.orders
				.get(position);
		// TextUtils.isEmpty is true for both null and "", so a missing date shows only the label
		// rather than "null".
		holder.startDateView.setText("出发日期："
				+ (TextUtils.isEmpty(currentItem.getStartDate()) ? ""
						: currentItem.getStartDate()));

		holder.dateView.setText("下单日期："
				+ (TextUtils.isEmpty(currentItem.getCreatDate()) ? ""
						: currentItem.getCreatDate()));
		// The title goes through toHalfWidth first, so normalizePunctuation works on the converted
		// text.
		String orderName = AppUtils.normalizePunctuation(AppUtils
				.toHalfWidth(currentItem.getMainTitle()));
		holder.nameView.setText(orderName);
		holder.priceView.setText("¥" + currentItem.getTotalAmountContract());
		holder.stateView.setText(currentItem.getOrderFlagDesc());
		// The background is reset on every bind because a recycled row may previously have been at
		// position 0.
		convertView.setBackgroundResource((position == 0) ? R.drawable.selector_cell_top
				: R.drawable.selector_cell_middle);
		String status = currentItem.getOrderTag();
		// Tag "1" gives bg_personal_paymentlanse, "2" gives bg_personal_payment, and anything
		// else, null included, gives bg_personal_paid.
		if ("1".equals(status)) {
			holder.stateView
					.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
		} else if ("2".equals(status)) {
			holder.stateView
					.setBackgroundResource(R.drawable.bg_personal_payment);
		} else {
			holder.stateView.setBackgroundResource(R.drawable.bg_personal_paid);
		}

		return convertView;
	}

	final OrderListVacation orderListVacation;
}
