/*
 * Lists the counts in the popup's countMap, one CommonCountItemView per entry, reusing the row
 * view the ListView passes back when it recycles one.
 */
package com.qualerel.train.strategy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class CommonCountAdapter extends BaseAdapter
{

	CommonCountAdapter(SceneryCommonPopup commonPopup)
	{
		popup = commonPopup;
	}

	public int getCount()
	{
		return popup.countMap.size();
	}

	public Object getItem(int position)
	{
		// Keys start at 1: position 0 reads key 1, so the map must hold keys 1 to size without
		// gaps.
		return popup.countMap.get(Integer.valueOf(position + 1));
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		if(view == null)
			view = new CommonCountItemView(popup);
		((CommonCountItemView)view).setCommentCount(popup.countMap.get(Integer.valueOf(position + 1)).intValue());
		return view;
	}

	final SceneryCommonPopup popup;
}
