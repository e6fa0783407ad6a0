/*
 * Lists the activity's searchKeywords in notice_item rows, each showing a keyword's type name. It
 * reads activity.searchKeywords on every call instead of keeping its own copy. Changes therefore
 * show only after the activity notifies this adapter.
 */
package com.qualerel.train.hotel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelSearchKeyword;
import com.qualerel.train.R;

/**
 * 关键字
 */
class HotelKeywordAdapter extends BaseAdapter{
	final HotelSelectKeyActivity activity;

	public HotelKeywordAdapter(HotelSelectKeyActivity activity,Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

    private LayoutInflater inflater;

	@Override
	public int getCount() {
		// A null searchKeywords yields zero rows.
		int ret = 0;
		if(activity.searchKeywords!=null)
		  ret=activity.searchKeywords.size();
		return ret;
	}

	@Override
	public Object getItem(int position) {
		// Callers get null here, so row data must be read from activity.searchKeywords by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder;
		// Views are inflated and looked up only for a new row; a recycled row reuses the
		// NoticeViewHolder stored in its tag.
		if(convertView == null)
		{
			holder = new NoticeViewHolder(activity);
			convertView = inflater.inflate(R.layout.notice_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.textView = (TextView) convertView.findViewById(R.id.notice_text);
			convertView.setTag(holder);
			
		}
		else
		{
			holder = (NoticeViewHolder) convertView.getTag();
		}
		holder.textView.setText(activity.searchKeywords.get(position).getHotelsearchKeywordTypeName());
		return convertView;
	}

}
