/*
 * Binds the activity's redPackets list to rows of the bonus layout. The list is read on each call,
 * so its current size drives the row count. Rows reuse a RedPacketViewHolder that is kept as the
 * view tag.
 */
package com.qualerel.train.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * 此类是红包列表的适配类
 * 
 *
 */

public class RedPacketAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	MyBonusActivity activity;

	public RedPacketAdapter(MyBonusActivity activity,Context context) {
		this.activity = activity;
		// The inflater is built from the context that is passed in, not from the activity.
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.redPackets.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every row, and getItemId returns 0 as every id; getView reads
		// redPackets directly instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RedPacketViewHolder viewHolder = null;
		if(convertView == null){
			viewHolder = new RedPacketViewHolder();
			convertView = inflater.inflate(R.layout.bonus_cash_layout_item,null);
			viewHolder.dateView = (TextView)convertView.findViewById(R.id.new_create_date_textview);
			viewHolder.reasonView = (TextView)convertView.findViewById(R.id.new_back_reson);
			viewHolder.priceView = (TextView)convertView.findViewById(R.id.new_ban_cash_count);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (RedPacketViewHolder)convertView.getTag();
		}

		// The type label gets a trailing space, the price gets a ¥ prefix, and reasonView shows
		// the invalid date.
		viewHolder.dateView.setText(activity.redPackets.get(position).getRedPacketType() + " ");
		viewHolder.priceView.setText("¥" + activity.redPackets.get(position).getFzrPPrice());
		String date = activity.redPackets.get(position).getInvalidDate();
		viewHolder.reasonView.setText(date);
		return convertView;
	}

}
