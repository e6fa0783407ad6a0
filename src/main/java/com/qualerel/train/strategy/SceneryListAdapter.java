package com.qualerel.train.strategy;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.strategy.StrategySceneryListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class SceneryListAdapter extends BaseAdapter
{

	SceneryListAdapter(StrategySceneryListActivity activity1)
	{
		activity = activity1;
	}

	/**
	 * Repeats "A" once per grade point, for example "3" gives "AAA". Zero, negative, null or
	 * non-numeric input yields an empty string.
	 */
	private String buildStarText(String s)
	{
		String s1 = "";
		try
		{
			int i = Integer.valueOf(s).intValue();
			int j = 1;
			for(; j <= i; j++)
				s1 = (new StringBuilder()).append(s1).append("A").toString();

		}
		catch(Exception exception) { }
		return s1;
	}

	public int getCount()
	{
		// A null list counts as empty, so no row is requested before data arrives.
		return activity.sceneryList != null ? activity.sceneryList.size() : 0;
	}

	public Object getItem(int i)
	{
		// Returns the position itself, not the list entry.
		return Integer.valueOf(i);
	}

	public long getItemId(int i)
	{
		return (long)i;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		SceneryListViewHolder scenerylistviewholder;
		StrategySceneryListObject strategyscenerylistobject;
		String s;
		if(view == null)
		{
			view = MyBaseActivity.layoutInflater.inflate(R.layout.strategy_scenery_list_item, null);
			scenerylistviewholder = new SceneryListViewHolder(activity);
			scenerylistviewholder.imageView = (ImageView)view.findViewById(R.id.iv_strategy_scenery);
			scenerylistviewholder.canBookIcon = (ImageView)view.findViewById(R.id.iv_strategy_scenery_canbook);
			// Visibility is decided once, at inflation. Recycled rows keep that state.
			if(!activity.hasNetwork)
				scenerylistviewholder.imageView.setVisibility(View.GONE);
			scenerylistviewholder.nameText = (TextView)view.findViewById(R.id.tv_strategy_scenery_name);
			scenerylistviewholder.haveGoneText = (TextView)view.findViewById(R.id.tv_strategy_scenery_have_gone);
			scenerylistviewholder.gradeText = (TextView)view.findViewById(R.id.tv_strategy_scenery_grade);
			scenerylistviewholder.commentText = (TextView)view.findViewById(R.id.tv_strategy_scenery_comment);
			view.setTag(scenerylistviewholder);
		} else
		{
			scenerylistviewholder = (SceneryListViewHolder)view.getTag();
		}
		// Reset on every bind so a recycled row starts with the tag set to false.
		scenerylistviewholder.imageView.setTag(Boolean.valueOf(false));
		strategyscenerylistobject = (StrategySceneryListObject)activity.sceneryList.get(i);
		s = strategyscenerylistobject.getImgPath();
		if(activity.hasNetwork && !TextUtils.isEmpty(s))
			activity.imageLoaderForList.displayImage(s, activity.activity, scenerylistviewholder.imageView);
		// The icon is shown only for exactly "1". Both branches set visibility because rows are
		// recycled.
		if("1".equals(strategyscenerylistobject.getIfCanBook()))
			scenerylistviewholder.canBookIcon.setVisibility(View.VISIBLE);
		else
			scenerylistviewholder.canBookIcon.setVisibility(View.GONE);
		scenerylistviewholder.nameText.setText(strategyscenerylistobject.getSceneryName());
		scenerylistviewholder.haveGoneText.setText((new StringBuilder()).append(strategyscenerylistobject.getDesWantGo()).append("\u4EBA\u60F3\u53BB ").append(strategyscenerylistobject.getDesGone()).append("\u4EBA\u53BB\u8FC7 ").toString());
		scenerylistviewholder.gradeText.setText(buildStarText(strategyscenerylistobject.getGrade()));
		// Count followed by a fixed text suffix.
		scenerylistviewholder.commentText.setText((new StringBuilder()).append(strategyscenerylistobject.getCmtCount()).append("\u6761\u70B9\u8BC4").toString());
		return view;
	}

	final StrategySceneryListActivity activity;
}
