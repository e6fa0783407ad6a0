/*
 * Backs HotelSelectKeyActivity's keyword list with either the saved history tags or the
 * auto-complete tags, showing each tag's name. setMode only swaps which activity list items points
 * to. The caller must then notify this adapter for the list view to redraw.
 */
package com.qualerel.train.hotel;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody;
import com.qualerel.train.R;

import java.util.List;

class TagListAdapter extends BaseAdapter
{
	final HotelSelectKeyActivity activity;

	TagListAdapter(HotelSelectKeyActivity activity) {
		this.activity = activity;
		// typeHistory 0 and typeSearch 1 name the two modes, and the constructor starts in history
		// mode.
		typeHistory = 0;
		typeSearch = 1;
		mode = 0;
		items = activity.historyKeywords;
	}

	public final int typeHistory;
	public final int typeSearch;

	private int mode;
	private List<GetHotelSearchTypeResBody.TagInfo> items;
	
	public void setMode(int mode) {
		this.mode = mode;
		// Only 1 selects autoCompleteTags; every other value falls back to historyKeywords.
		switch (this.mode) {
		case 1:
			items = activity.autoCompleteTags;
			break;
		default:
			items = activity.historyKeywords;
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new NoticeViewHolder(activity);
			// Reuses the history row layout and fills only textView, so iconView stays null.
			convertView = activity.getLayoutInflater().inflate(R.layout.hotel_search_keyword_history_item, null);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.hotel_search_keyword_item_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (NoticeViewHolder) convertView.getTag();
		}
		viewHolder.textView.setText(items.get(position).getTagName());
		return convertView;
	}

}
