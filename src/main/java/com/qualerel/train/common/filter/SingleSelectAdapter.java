/*
 * Adapter for the option list inside a single-select row, reading the row's package-private items
 * and selectedIndex directly. Each getView inflates a fresh option view, shows the check icon only
 * at the selected position, and attaches a SingleSelectClickListener bound to that position.
 */
package com.qualerel.train.common.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

class SingleSelectAdapter extends BaseAdapter {

	final SingleSelectFilterItem owner;

	SingleSelectAdapter(SingleSelectFilterItem dialog) {
		this.owner = dialog;
	}

	@Override
	public int getCount() {
		// No items means an empty list.
		if (owner.items == null) {
			return 0;
		} else {
			return owner.items.length;
		}
	}

	@Override
	public Object getItem(int position) {
		if (owner.items == null || position >= owner.items.length) {
			return null;
		} else {
			return owner.items[position];
		}
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater factory = (LayoutInflater) owner.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = factory.inflate(R.layout.common_filter_item_layout, null);
		
		TextView textView = (TextView) view.findViewById(R.id.tv_left_filter_name);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_right_filter_check);
		
		textView.setText(owner.items[position]);
		
		// Only one position can match, so exactly one option shows as checked while selectedIndex
		// is in range.
		if(position == owner.selectedIndex) {
			imageView.setImageResource(R.drawable.btn_xuanzhe_down);
		} else {
			imageView.setImageResource(R.drawable.btn_xuanzhe_up);
		}
		
		view.setOnClickListener(new SingleSelectClickListener(SingleSelectAdapter.this, position));
		return view;
	}
}
