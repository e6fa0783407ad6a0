/*
 * Binds StrategySceneryListActivity.outSceneryList to rows of the scenery list layout through
 * SceneryListViewHolder, creating the holder only for a new row and rebinding every field on each
 * call.
 */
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

	OutDestinationItemAdapter(StrategySceneryListActivity listActivity)
	{
		activity = listActivity;
	}

	public int getCount()
	{
		// A null list counts as empty, giving zero rows.
		return activity.outSceneryList != null ? activity.outSceneryList.size() : 0;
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
		TgOutDesitemListObject item;
		String imgPath;
		if(view == null)
		{
			view = MyBaseActivity.layoutInflater.inflate(R.layout.strategy_scenery_list_item, null);
			holder = new SceneryListViewHolder(activity);
			holder.imageView = (ImageView)view.findViewById(R.id.iv_strategy_scenery);
			// The network check runs only when a row is built, so a recycled row keeps the image
			// visibility it got then.
			if(!activity.hasNetwork)
				holder.imageView.setVisibility(View.GONE);
			holder.nameText = (TextView)view.findViewById(R.id.tv_strategy_scenery_name);
			holder.haveGoneText = (TextView)view.findViewById(R.id.tv_strategy_scenery_have_gone);
			holder.gradeText = (TextView)view.findViewById(R.id.tv_strategy_scenery_grade);
			holder.commentText = (TextView)view.findViewById(R.id.tv_strategy_scenery_comment);
			// This layout is shared with SceneryListAdapter; here the comment field is hidden and
			// canBookIcon is never looked up, so it stays null in these holders.
			holder.commentText.setVisibility(View.GONE);
			view.setTag(holder);
		} else
		{
			holder = (SceneryListViewHolder)view.getTag();
		}
		holder.imageView.setTag(Boolean.valueOf(false));
		item = activity.outSceneryList.get(position);
		imgPath = item.getImgPath();
		if(activity.hasNetwork && !TextUtils.isEmpty(imgPath))
			activity.imageLoaderForList.displayImage(imgPath, activity.activity, holder.imageView);
		holder.nameText.setText(item.getoDesitemName());
		// Each count is the item's value followed by a fixed suffix; a null object value would
		// appear as the text null.
		holder.haveGoneText.setText((new StringBuilder()).append(item.getDesGone()).append("\u4EBA\u53BB\u8FC7  ").toString());
		holder.gradeText.setText((new StringBuilder()).append(item.getWantGo()).append("\u4EBA\u60F3\u53BB").toString());
		return view;
	}

	final StrategySceneryListActivity activity;
}
