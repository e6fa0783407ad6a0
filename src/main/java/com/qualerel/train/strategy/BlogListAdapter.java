/*
 * Feeds the activity's notes list into list rows. Each row is inflated from
 * strategy_blog_list_item only when no recycled view is offered, and its image, title and detail
 * views are cached in a BlogListViewHolder kept as the view's tag. Row images load through the
 * activity's image loader only when the activity reports a network and the note has an image path.
 * Without a network, the image view is hidden at inflation.
 */
package com.qualerel.train.strategy;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 日记列表适配器
 * 
 */
class BlogListAdapter extends BaseAdapter {
	final StrategyBlogListActivity activity;

	BlogListAdapter(StrategyBlogListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Both branches yield notes.size(), so an empty list simply gives zero rows.
		return activity.notes.size() == 0 ? 0 : activity.notes.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns the position itself, boxed as an Integer, rather than the note object.
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BlogListViewHolder viewHolder;
		if (convertView == null) {
			convertView = MyBaseActivity.layoutInflater.inflate(
					R.layout.strategy_blog_list_item, null);

			viewHolder = new BlogListViewHolder(this);

			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.adapter_guide_online_image);
			// The network check runs only when a row is first inflated, so a recycled row keeps
			// whatever image visibility it was created with.
			if (!activity.hasNetwork)
				viewHolder.imageView.setVisibility(View.GONE);

			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.adp_guide_tv_online_name);

			viewHolder.detailView = (TextView) convertView
					.findViewById(R.id.adp_guide_online_state);

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (BlogListViewHolder) convertView.getTag();
		}

		viewHolder.imageView.setTag(false);

		if (activity.notes.size() > 0) {

			String imgPath = activity.notes.get(position).getImgPath();

			if (activity.hasNetwork && !TextUtils.isEmpty(imgPath)) {
				activity.imageLoaderForList.displayImage(imgPath, this.activity.activity,
						viewHolder.imageView);
			}
			// Prefixing an empty string makes a null title show as the text null.
			viewHolder.titleView
					.setText("" + activity.notes.get(position).getTitle());
			// Joins add time and user name with six spaces; for example, time t and user u display
			// as "t      u".
			viewHolder.detailView
					.setText(activity.notes.get(position).getAddTime()
							+ "      "
							+ activity.notes.get(position).getUserName());
		}

		return convertView;
	}
}
