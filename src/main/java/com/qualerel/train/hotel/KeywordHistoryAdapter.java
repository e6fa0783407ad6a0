/*
 * Backs HotelSelectKeyWordActivity's keyword list, switching it between the history list and the
 * activity's adapterItems. setMode only repoints items at the other list. The caller still has to
 * call notifyDataSetChanged for the list view to redraw.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;

import java.util.ArrayList;

/**
 * 历史记录适配器
 */
class KeywordHistoryAdapter extends BaseAdapter{
	final HotelSearchKeyWordActivity activity;

	KeywordHistoryAdapter(HotelSearchKeyWordActivity activity) {
		this.activity = activity;
		// typeHistory and typeSearch name the mode values: 0 shows history and 1 shows
		// adapterItems. The adapter starts in history mode.
		typeHistory = 0;
		typeSearch = 1;
		mode = 0;
		items = activity.history;
	}

	public final int typeHistory;
	public final int typeSearch;

	private int mode;
	ArrayList<String> items;

	public void setMode(int mode) {
		this.mode = mode;
		// Any mode other than 1, such as 2 or -1, falls back to history.
		switch (this.mode) {
		case 1:
			items = activity.adapterItems;
			break;
		default:
			items = activity.history;
			break;
		}
	};

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KeywordViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new KeywordViewHolder(activity);
			convertView = activity.getLayoutInflater().inflate(R.layout.hotel_search_keyword_history_item, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.hotel_search_keyword_item_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (KeywordViewHolder) convertView.getTag();
		}
		viewHolder.nameView.setText(items.get(position));
		return convertView;
	}
}
