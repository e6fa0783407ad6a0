/*
 * Renders the activity's saved-address list by reading activity.addressList on every call, so
 * after notifyDataSetChanged the view shows whatever that list currently holds. Each row shows the
 * receiver name and a single address string. The first row gets a top-cell background and every
 * other row gets a middle-cell background.
 */
package com.qualerel.train.scenery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * 常用地址列表Adapter
 */
public class SceneryAddressListAdapter extends BaseAdapter {
	final SceneryAddressListActivity activity;
	private LayoutInflater inflater;

	public SceneryAddressListAdapter(SceneryAddressListActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.addressList.size();
	}

	/**
	 * Returns null here, and getItemId returns 0, for every position; rows are built from
	 * addressList by index instead.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	// 获取条目的ID
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SceneryAddressViewHolder holder;
		if (convertView == null) {
			holder = new SceneryAddressViewHolder(activity);
			convertView = inflater.inflate(R.layout.commonaddress_item, null);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.icon);
			holder.nicknameText = (TextView) convertView.findViewById(R.id.nickname);
			holder.addressText = (TextView) convertView.findViewById(R.id.address);
			holder.addressLayout = (RelativeLayout) convertView.findViewById(R.id.rl_common_address);
			convertView.setTag(holder);
		} else {
			holder = (SceneryAddressViewHolder) convertView.getTag();
		}
				//按行设置bg
			int topBg = R.drawable.selector_cell_top;
			int topMiddle = R.drawable.selector_cell_middle;
			if (position == 0) {
				holder.addressLayout.setBackgroundResource(topBg);
			} else {
				holder.addressLayout.setBackgroundResource(topMiddle);
			}

		// Province, city, district and street are joined with no separator, so the row shows them
		// as one continuous string.
		String nickname = activity.addressList.get(position).getReciverName();
		holder.nicknameText.setText(nickname);
		String address = activity.addressList.get(position).getReciverProvinceName()
				+ activity.addressList.get(position).getReciverCityName()
				+ activity.addressList.get(position).getReciverDistrictName()
				+ activity.addressList.get(position).getReciverStreetAddress();
		holder.addressText.setText(address);

		return convertView;
	}
}
