package com.qualerel.train.strategy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.qualerel.entity.strategy.StrategySceneryCommentObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class SceneryCommentAdapter extends BaseAdapter
{

	SceneryCommentAdapter(StrategySceneryDianPingActivity activity1)
	{
		activity = activity1;
	}

	/**
	 * Reads the activity's comment list directly, so after that list changes the adapter must be
	 * notified.
	 */
	public int getCount()
	{
		return activity.comments.size();
	}

	public Object getItem(int i)
	{
		return activity.comments.get(i);
	}

	public long getItemId(int i)
	{
		return (long)i;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		CommentViewHolder commentviewholder;
		float f;
		// Only a new row inflates the layout and looks up its children. A recycled row reuses the
		// holder stored in its tag.
		if(view == null)
		{
			view = MyBaseActivity.layoutInflater.inflate(R.layout.strategy_scenery_dp_item, null);
			commentviewholder = new CommentViewHolder(activity);
			commentviewholder.timeText = (TextView)view.findViewById(R.id.tv_dp_time);
			commentviewholder.nameText = (TextView)view.findViewById(R.id.tv_dp_name);
			commentviewholder.contentText = (TextView)view.findViewById(R.id.tv_dp_content);
			commentviewholder.ratingBar = (RatingBar)view.findViewById(R.id.ratingBar);
			view.setTag(commentviewholder);
		} else
		{
			commentviewholder = (CommentViewHolder)view.getTag();
		}
		commentviewholder.nameText.setText(((StrategySceneryCommentObject)activity.comments.get(i)).getCreatbyName());
		commentviewholder.timeText.setText(((StrategySceneryCommentObject)activity.comments.get(i)).getCreatTime());
		commentviewholder.contentText.setText(((StrategySceneryCommentObject)activity.comments.get(i)).getContent());
		// Rating fallback of 4.4 when the appraisal is null or not a number; Float.valueOf throws
		// in both cases, and the empty catch keeps the fallback.
		f = 4.4F;
		try
		{
			float f1 = Float.valueOf(((StrategySceneryCommentObject)activity.comments.get(i)).getAppraisal());
			f = f1;
		}
		catch(Exception exception) { }
		commentviewholder.ratingBar.setRating(f);
		((StrategySceneryCommentObject)activity.comments.get(i)).getAppraisal();
		return view;
	}

	final StrategySceneryDianPingActivity activity;
}
