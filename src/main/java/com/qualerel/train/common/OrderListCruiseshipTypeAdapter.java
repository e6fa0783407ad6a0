/*
 * Builds the cruise order-type popup rows from statusTexts. The entry equal to the doingButton
 * label is green and the others dark grey.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class OrderListCruiseshipTypeAdapter extends BaseAdapter {
	final OrderListCruiseship outerCruiseship;
	
	OrderListCruiseshipTypeAdapter(OrderListCruiseship cruiseship) {
		outerCruiseship = cruiseship;
	}
	
	@Override
	public int getCount() {
		return outerCruiseship.statusTexts.length;
	}

	@Override
	public Object getItem(int position) {
		return outerCruiseship.statusTexts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call without using convertView, so colours always reflect
		// the label at bind time.
		View view = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_member_waitcomment_type, null);
		TextView textView = (TextView) view.findViewById(R.id.tv_type);
		textView.setText(outerCruiseship.statusTexts[position]);

		// The green mark is found by comparing text, so it depends on the select listener setting
		// the label first.
		if (outerCruiseship.doingButton.getText().equals(outerCruiseship.statusTexts[position])) {
			textView.setTextColor(outerCruiseship.getResources().getColor(R.color.green));
		} else {
			textView.setTextColor(outerCruiseship.getResources().getColor(R.color.c_tcolor_dark_grey));
		}
		return view;
	}
}
