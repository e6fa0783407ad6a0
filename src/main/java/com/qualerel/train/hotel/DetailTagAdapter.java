/*
 * Feeds HotelSelectKeyDetailActivity's tagInfos list into a list view, with one notice_item row
 * per tag showing only its name. The adapter keeps no copy of the data: getCount, getItem and
 * getView all read activity.tagInfos afresh. The activity must therefore call notifyDataSetChanged
 * after it replaces or changes that list.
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

import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody;
import com.qualerel.train.R;

public class DetailTagAdapter extends BaseAdapter{
	final HotelSelectKeyDetailActivity activity;

	public DetailTagAdapter(HotelSelectKeyDetailActivity activity,Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}
	
	private LayoutInflater inflater;

	@Override
	public int getCount() {
		// A null tagInfos counts as zero rows rather than failing.
		int ret = 0;
		if(activity.tagInfos!=null)
		  ret=activity.tagInfos.size();
		return ret;
	}

	@Override
	public Object getItem(int position) {
		return activity.tagInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailViewHolder holder;
		if(convertView == null)
		{
			holder = new DetailViewHolder(activity);
			convertView = inflater.inflate(R.layout.notice_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.textView = (TextView) convertView.findViewById(R.id.notice_text);
			convertView.setTag(holder);
			
		} else {
			holder = (DetailViewHolder) convertView.getTag();
		}
		// The icon in the shared notice_item layout is hidden on every bind, recycled rows
		// included, so only the text shows.
		holder.iconView.setVisibility(View.GONE);
		GetHotelSearchTypeResBody.TagInfo tag = activity.tagInfos.get(position);
		String tagName = tag.getTagName();
		holder.textView.setText(tagName);
		return convertView;
	}

}
