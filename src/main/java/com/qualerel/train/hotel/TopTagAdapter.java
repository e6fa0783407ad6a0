/*
 * Shows at most five tags taken from the activity's tagInfoMap under key "7", one notice_item row
 * per tag with the icon hidden. The list reference is fetched once in the constructor. A list put
 * into the map under that key later is therefore not seen by this adapter.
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

import java.util.ArrayList;

public class TopTagAdapter extends BaseAdapter{
	final HotelSelectKeyActivity activity;

	public TopTagAdapter(HotelSelectKeyActivity activity,Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		// A missing key leaves tags null, and getCount then reports zero rows.
		tags = activity.tagInfoMap.get("7");
	}
	private LayoutInflater inflater;
	private ArrayList<GetHotelSearchTypeResBody.TagInfo> tags;
	
	@Override
	public int getCount() {
		int ret = 0;
		if (tags != null) {
			// Caps the row count: eight tags show as five rows, and three tags as three.
			ret = tags.size() > 5 ? 5 : tags.size();
		}
		return ret;
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		NoticeViewHolder holder;
		if(convertView == null)
		{
			holder = new NoticeViewHolder(activity);
			convertView = inflater.inflate(R.layout.notice_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.textView = (TextView) convertView.findViewById(R.id.notice_text);
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}
		// The icon is hidden on every bind, so recycled rows never show it.
		holder.iconView.setVisibility(View.GONE);
		holder.textView.setText(tags.get(position).getTagName());
		return convertView;
	}

}
