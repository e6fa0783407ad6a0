/*
 * Binds StrategySceneryListActivity.sceneryList to scenery rows through SceneryListViewHolder:
 * each row shows the image when online, a bookable icon, name, want-to-go and visited counts, a
 * star string and a comment count.
 */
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

	SceneryListAdapter(StrategySceneryListActivity listActivity)
	{
		activity = listActivity;
	}

	/**
	 * Repeats "A" once per grade point: "3" gives "AAA", while "0", a negative number, null or
	 * text that is not an integer gives an empty string.
	 */
	private String buildStarText(String grade)
	{
		String stars = "";
		try
		{
			int points = Integer.valueOf(grade).intValue();
			int j = 1;
			for(; j <= points; j++)
				stars = (new StringBuilder()).append(stars).append("A").toString();

		}
		catch(Exception exception) { }
		return stars;
	}

	public int getCount()
	{
		// A null list gives zero rows.
		return activity.sceneryList != null ? activity.sceneryList.size() : 0;
	}

	public Object getItem(int position)
	{
		return Integer.valueOf(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		SceneryListViewHolder holder;
		StrategySceneryListObject item;
		String imgPath;
		if(view == null)
		{
			view = MyBaseActivity.layoutInflater.inflate(R.layout.strategy_scenery_list_item, null);
			holder = new SceneryListViewHolder(activity);
			holder.imageView = (ImageView)view.findViewById(R.id.iv_strategy_scenery);
			holder.canBookIcon = (ImageView)view.findViewById(R.id.iv_strategy_scenery_canbook);
			// Network state is read only when a row is built; recycled rows keep their image
			// visibility.
			if(!activity.hasNetwork)
				holder.imageView.setVisibility(View.GONE);
			holder.nameText = (TextView)view.findViewById(R.id.tv_strategy_scenery_name);
			holder.haveGoneText = (TextView)view.findViewById(R.id.tv_strategy_scenery_have_gone);
			holder.gradeText = (TextView)view.findViewById(R.id.tv_strategy_scenery_grade);
			holder.commentText = (TextView)view.findViewById(R.id.tv_strategy_scenery_comment);
			view.setTag(holder);
		} else
		{
			holder = (SceneryListViewHolder)view.getTag();
		}
		holder.imageView.setTag(Boolean.valueOf(false));
		item = activity.sceneryList.get(position);
		imgPath = item.getImgPath();
		if(activity.hasNetwork && !TextUtils.isEmpty(imgPath))
			activity.imageLoaderForList.displayImage(imgPath, activity.activity, holder.imageView);
		// Only the exact string "1" shows the bookable icon; any other value, null included, hides
		// it, which also clears the icon on a recycled row.
		if("1".equals(item.getIfCanBook()))
			holder.canBookIcon.setVisibility(View.VISIBLE);
		else
			holder.canBookIcon.setVisibility(View.GONE);
		holder.nameText.setText(item.getSceneryName());
		// Puts both counts on one line, each followed by its own fixed suffix.
		holder.haveGoneText.setText((new StringBuilder()).append(item.getDesWantGo()).append("\u4EBA\u60F3\u53BB ").append(item.getDesGone()).append("\u4EBA\u53BB\u8FC7 ").toString());
		holder.gradeText.setText(buildStarText(item.getGrade()));
		// The comment count also gets a fixed suffix.
		holder.commentText.setText((new StringBuilder()).append(item.getCmtCount()).append("\u6761\u70B9\u8BC4").toString());
		return view;
	}

	final StrategySceneryListActivity activity;
}
