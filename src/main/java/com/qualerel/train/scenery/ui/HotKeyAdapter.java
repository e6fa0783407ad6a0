/*
 * Adapter that renders the search activity's hot keyword list. It reads activity.hotKeyList on
 * every call rather than keeping a copy, so the rows follow whatever list the activity holds once
 * the adapter is notified.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class HotKeyAdapter extends BaseAdapter {
	final SceneryKeywordSearchActivity activity;

	HotKeyAdapter(SceneryKeywordSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list can be bound before any hot keys arrive.
		return (activity.hotKeyList == null) ? 0 : activity.hotKeyList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.hotKeyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; passing parent without attaching gives the row the
		// parent's layout params.
		RelativeLayout mRelativeLayout = (RelativeLayout) MyBaseActivity.layoutInflater
				.inflate(R.layout.list_scenery_search_item, parent, false);
		TextView nameTextView = (TextView) mRelativeLayout
				.findViewById(R.id.list_search_item);
		nameTextView.setText(activity.hotKeyList.get(position).getsName());

		return mRelativeLayout;
	}
}
