/*
 * Shows the fragment's saved blogs as a list. It reads the fragment's blogList on every call
 * instead of keeping its own copy, so the fragment must call notifyDataSetChanged after it changes
 * or replaces that list. Rows reuse a CollectionViewHolder kept in the view tag.
 */
package com.qualerel.train.strategy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.strategy.BlogFavObject;
import com.qualerel.train.R;

class CollectionAdapter extends BaseAdapter {
	final StrategyCollectionFragment owner;

	CollectionAdapter(StrategyCollectionFragment fragment) {
		this.owner = fragment;
	}

	public int getCount() {
		return owner.blogList.size();
	}

	public Object getItem(int position) {
		return owner.blogList.get(position);
	}

	public long getItemId(int position) {
		return (long) position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new CollectionViewHolder(this);
			convertView = owner.activity.layoutInflater.inflate(R.layout.strategy_collection_lv_item, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_strategy_collection_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CollectionViewHolder) convertView.getTag();
		}

		// The first row gets the top cell background and every other row gets the middle one. The
		// background is set on each bind because a recycled row may carry either.
		int bgResource = R.drawable.selector_cell_middle;
		if (position == 0) {
			bgResource = R.drawable.selector_cell_top;
		}

		convertView.setBackgroundResource(bgResource);
		String title = ((BlogFavObject) owner.blogList.get(position)).getBlogTitle();
		viewHolder.titleView.setText(title);
		return convertView;
	}
}
