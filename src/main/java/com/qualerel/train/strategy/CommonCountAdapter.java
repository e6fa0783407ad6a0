package com.qualerel.train.strategy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class CommonCountAdapter extends BaseAdapter
{

	CommonCountAdapter(SceneryCommonPopup scenerycommonpopup)
	{
		popup = scenerycommonpopup;
	}

	public int getCount()
	{
		return popup.countMap.size();
	}

	public Object getItem(int i)
	{
		// Keys are 1-based, so row 0 reads key 1. The map must hold the keys 1 to size.
		return popup.countMap.get(Integer.valueOf(i + 1));
	}

	public long getItemId(int i)
	{
		return (long)i;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		if(view == null)
			view = new CommonCountItemView(popup);
		((CommonCountItemView)view).setCommentCount(((Integer)popup.countMap.get(Integer.valueOf(i + 1))).intValue());
		return view;
	}

	final SceneryCommonPopup popup;
}
