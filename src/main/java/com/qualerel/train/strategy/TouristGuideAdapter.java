/*
 * Shows the tourist guide entries of a scenery detail as titled cells, padding an odd count with
 * one blank cell so the cells come in pairs. Each filled cell shows the entry title with an icon
 * chosen by that title, and gets a TouristGuideClickListener for its position. The adapter reads
 * the activity's touristGuideList on every call.
 */
package com.qualerel.train.strategy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.vacation.StrategyDetilTouristGuideResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class TouristGuideAdapter extends BaseAdapter {
	final StrategySceneryDetailActivity activity;

	private Context context;
	/**
	 * Holds the last value from getCount. getView relies on it to spot the padding cell, so
	 * getCount must have run after any change to the list.
	 */
	private int count = 0;

	public TouristGuideAdapter(StrategySceneryDetailActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// For example, 5 entries give a count of 6, while 4 entries stay at 4.
		if (activity.touristGuideList.size() % 2 == 0) {
			count = activity.touristGuideList.size();
		} else {
			count = activity.touristGuideList.size() + 1;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Only positions below the list size have an entry. The padding position has none.
		return activity.touristGuideList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TouristGuideViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new TouristGuideViewHolder(this);
			convertView = MyBaseActivity.layoutInflater.inflate(
					R.layout.item_strategy_scenery_detil_gv, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_strategy_scenery_detil_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TouristGuideViewHolder) convertView.getTag();
		}

		// This is the padding cell. With 5 entries the count is 6, and position 5 gets no text and
		// no click listener.
		if (count > activity.touristGuideList.size() && count == position + 1) {
			// do-nothing
		} else {
			StrategyDetilTouristGuideResBody tTouristGuide = (StrategyDetilTouristGuideResBody) activity.touristGuideList
					.get(position);
			String title = tTouristGuide.getTitle();
			viewHolder.titleView.setText(title);

			// A title outside these six leaves the compound drawables of the cell untouched.
			if ("网友游记".equals(title)) {
				viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_strategy_details_travel_notes, 0,0,0);
			} else if ("美食".equals(title)) {
				viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_strategy_details_food, 0,0,0);
			} else if ("娱乐活动".equals(title)) {
				viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_strategy_details_amusement, 0,0,0);
			} else if ("最佳旅游时间".equals(title)) {
				viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_strategy_details_best_tourism, 0,0,0);
			} else if ("购物".equals(title)) {
				viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_strategy_details_shopping, 0,0,0);
			} else if ("交通".equals(title)) {
				viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_strategy_details_traffic, 0,0,0);
			}
			// A new listener on each bind captures the current position, so a recycled cell clicks
			// through to the entry it now shows.
			convertView.setOnClickListener(new TouristGuideClickListener(this, position));
		}
		return convertView;
	}

}
