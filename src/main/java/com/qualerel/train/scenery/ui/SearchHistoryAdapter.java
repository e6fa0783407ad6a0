/*
 * Adapter over the search activity's historyKeys list of strings, read on every call. Each row is
 * a freshly inflated search item showing one saved keyword.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class SearchHistoryAdapter extends BaseAdapter {
	final SceneryKeywordSearchActivity activity;

	SearchHistoryAdapter(SceneryKeywordSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.historyKeys.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.historyKeys.get(position);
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
		// getItem returns the raw list element, which is cast back to String for display.
		nameTextView.setText((String) getItem(position));

		return mRelativeLayout;
	}
}
