/*
 * Binds StrategySceneryDianPingActivity.comments to comment rows: each call reuses or creates a
 * CommentViewHolder, then sets author, time, text and a star rating read from the comment's
 * appraisal.
 */
package com.qualerel.train.strategy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class SceneryCommentAdapter extends BaseAdapter
{

	SceneryCommentAdapter(StrategySceneryDianPingActivity dianPingActivity)
	{
		activity = dianPingActivity;
	}

	public int getCount()
	{
		// Unlike the scenery adapters there is no null check, so comments must be set before the
		// list asks for rows.
		return activity.comments.size();
	}

	public Object getItem(int position)
	{
		return activity.comments.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		CommentViewHolder holder;
		float rating;
		if(view == null)
		{
			view = MyBaseActivity.layoutInflater.inflate(R.layout.strategy_scenery_dp_item, null);
			holder = new CommentViewHolder(activity);
			holder.timeText = (TextView)view.findViewById(R.id.tv_dp_time);
			holder.nameText = (TextView)view.findViewById(R.id.tv_dp_name);
			holder.contentText = (TextView)view.findViewById(R.id.tv_dp_content);
			holder.ratingBar = (RatingBar)view.findViewById(R.id.ratingBar);
			view.setTag(holder);
		} else
		{
			holder = (CommentViewHolder)view.getTag();
		}
		holder.nameText.setText(activity.comments.get(position).getCreatbyName());
		holder.timeText.setText(activity.comments.get(position).getCreatTime());
		holder.contentText.setText(activity.comments.get(position).getContent());
		// 4.4 is the fallback: if converting the appraisal throws, for example on a value that is
		// not a number, the bar shows 4.4, while "3.5" shows 3.5.
		rating = 4.4F;
		try
		{
			rating = Float.valueOf(activity.comments.get(position).getAppraisal());
		}
		catch(Exception exception) { }
		holder.ratingBar.setRating(rating);
		activity.comments.get(position).getAppraisal();
		return view;
	}

	final StrategySceneryDianPingActivity activity;
}
