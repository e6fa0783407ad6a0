/*
 * Supplies list rows for the activity descriptions in VacationDetailActivity.activityList. It
 * reads that list on every call, so the count and rows follow whatever the activity holds at that
 * moment. Each row's description TextView is cached in an ActivityViewHolder kept in the view's
 * tag.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class ActivityAdapter extends BaseAdapter{
	final VacationDetailActivity activity;
	ActivityAdapter(VacationDetailActivity a){
		activity = a;
	}
	@Override
	public int getCount() {
		return activity.activityList.size();
	}
	@Override
	public Object getItem(int position) {
		return activity.activityList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActivityViewHolder holder;
		// A row is inflated only when no recycled view is passed in, and the tag set here is what
		// the else branch casts back.
		if (convertView == null){
    		holder = new ActivityViewHolder(this);
    		convertView = MyBaseActivity.layoutInflater.inflate(
    				R.layout.strategy_activity_item, null);
    		holder.descView = (TextView) convertView.findViewById(R.id.tv_activity_describe);
    		convertView.setTag(holder);
    	} else {
    		holder = (ActivityViewHolder) convertView.getTag();
    	}
		
		// 活动信息描述
		String desc = activity.activityList.get(position).getActivityDesc();
		holder.descView.setText(desc);
		return convertView;
	}

}
