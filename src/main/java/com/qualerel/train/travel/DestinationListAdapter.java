/*
 * Each row is one styled TextView showing names[position]. Both arrays are assigned by the caller
 * after construction, and getCount reads names, so it must be set before the list is shown.
 */
package com.qualerel.train.travel;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * 文字列表Adapter，可为每项设置左侧图标
 */
class DestinationListAdapter extends BaseAdapter
{

	final TravelTrafficInfoActivity activity;
	String[] names;
	int[] icons;

	DestinationListAdapter(TravelTrafficInfoActivity _activity)
	{
		this.activity = _activity;
	}

	@Override
	public int getCount()
	{
		return names.length;
	}

	@Override
	public Object getItem(int position)
	{
		return names[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new TextView is built on every call and convertView is not reused.
		TextView textView = new TextView(activity);
		textView.setText(names[position]);
		textView.setTextSize(18F);
		textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setMinHeight(65);
		textView.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark));
		// Horizontal padding is 10 dp converted with TravelDateUtils.dipToPx; the vertical padding
		// of 30 and the minimum height of 65 are raw pixels.
		textView.setPadding(TravelDateUtils.dipToPx(activity.mContext, 10), 30, TravelDateUtils.dipToPx(activity.mContext, 10), 30);
		// An icon is drawn only when icons has an entry for this position, e.g. 3 icons cover
		// positions 0 to 2; a null or shorter array leaves the later rows plain.
		if ((icons != null) && (icons.length >= position + 1))
		{
			textView.setCompoundDrawablesWithIntrinsicBounds(this.icons[position], 0, 0, 0);
			textView.setCompoundDrawablePadding(15);
		}
		return textView;
	}
}
