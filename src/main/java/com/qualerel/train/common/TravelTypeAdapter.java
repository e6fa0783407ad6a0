/*
 * Lists orderListTravel.statusTexts as the choices of a status picker, with one
 * list_item_member_waitcomment_type row per entry. The entry whose text equals statusButton's
 * current text is colored green, and the rest are dark grey.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 适配器
 */
class TravelTypeAdapter extends BaseAdapter {
	TravelTypeAdapter(OrderListTravel orderListTravel) {
		this.orderListTravel = orderListTravel;
	}

	@Override
	public int getCount() {
		return orderListTravel.statusTexts.length;
	}

	@Override
	public Object getItem(int position) {
		return orderListTravel.statusTexts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated on every call and convertView is ignored, so each row is built
		// from a clean view before its color is set.
		View rowView = MyBaseActivity.layoutInflater.inflate(
				R.layout.list_item_member_waitcomment_type, null);
		TextView typeView = (TextView) rowView.findViewById(R.id.tv_type);
		typeView.setText(orderListTravel.statusTexts[position]);

		// 如果与当前选中的文字相同,
		// 文字颜色变成绿色
		if (orderListTravel.statusButton.getText().equals(orderListTravel.statusTexts[position])) {
			typeView.setTextColor(orderListTravel.getResources().getColor(
					R.color.green));
		} else {
			typeView.setTextColor(orderListTravel.getResources().getColor(
					R.color.c_tcolor_dark_grey));
		}
		return rowView;
	}

	final OrderListTravel orderListTravel;
}
