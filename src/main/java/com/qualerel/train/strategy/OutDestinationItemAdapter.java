package com.qualerel.train.strategy;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.strategy.TgOutDesitemListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class OutDestinationItemAdapter extends BaseAdapter
{

	OutDestinationItemAdapter(StrategySceneryListActivity activity1)
	{
		activity = activity1;
	}

	public int getCount()
	{
		// A null list counts as empty, so no row is requested before data arrives.
		return activity.outSceneryList != null ? activity.outSceneryList.size() : 0;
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
		TgOutDesitemListObject tgoutdesitemlistobject;
		String s;
		if(view == null)
		{
			view = MyBaseActivity.layoutInflater.inflate(R.layout.strategy_scenery_list_item, null);
			scenerylistviewholder = new SceneryListViewHolder(activity);
			scenerylistviewholder.imageView = (ImageView)view.findViewById(R.id.iv_strategy_scenery);
			// Visibility is decided once, when the row is inflated. A recycled row keeps whatever
			// was chosen at that time.
			if(!activity.hasNetwork)
				scenerylistviewholder.imageView.setVisibility(View.GONE);
			scenerylistviewholder.nameText = (TextView)view.findViewById(R.id.tv_strategy_scenery_name);
			scenerylistviewholder.haveGoneText = (TextView)view.findViewById(R.id.tv_strategy_scenery_have_gone);
			scenerylistviewholder.gradeText = (TextView)view.findViewById(R.id.tv_strategy_scenery_grade);
			scenerylistviewholder.commentText = (TextView)view.findViewById(R.id.tv_strategy_scenery_comment);
			// This list never shows the comment text.
			scenerylistviewholder.commentText.setVisibility(View.GONE);
			view.setTag(scenerylistviewholder);
		} else
		{
			scenerylistviewholder = (SceneryListViewHolder)view.getTag();
		}
		// Reset on every bind so that a recycled row starts with the tag set to false.
		scenerylistviewholder.imageView.setTag(Boolean.valueOf(false));
		tgoutdesitemlistobject = (TgOutDesitemListObject)activity.outSceneryList.get(i);
		s = tgoutdesitemlistobject.getImgPath();
		// The image is requested only with network and a non-empty path.
		if(activity.hasNetwork && !TextUtils.isEmpty(s))
			activity.imageLoaderForList.displayImage(s, activity.activity, scenerylistviewholder.imageView);
		scenerylistviewholder.nameText.setText(tgoutdesitemlistobject.getoDesitemName());
		// Count followed by a fixed text suffix, built fresh on every bind.
		scenerylistviewholder.haveGoneText.setText((new StringBuilder()).append(tgoutdesitemlistobject.getDesGone()).append("\u4EBA\u53BB\u8FC7  ").toString());
		scenerylistviewholder.gradeText.setText((new StringBuilder()).append(tgoutdesitemlistobject.getWantGo()).append("\u4EBA\u60F3\u53BB").toString());
		return view;
	}

	final StrategySceneryListActivity activity;
}
