package com.qualerel.train.scenery.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Backed directly by the popup's days list; item ids are list positions.
 */
class WeatherAdapter extends BaseAdapter
{
	
	WeatherAdapter(WeatherPopup parent)
	{
		this.popup = parent;
	}

	@Override
	public int getCount()
	{
		return popup.days.size();
	}

	@Override
	public Object getItem(int i)
	{
		return popup.days.get(i);
	}

	@Override
	public long getItemId(int i)
	{
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		// Reuses the recycled row when there is one, and rebinds it on every call.
		if (view == null)
			view = new WeatherDayView(popup);
		((WeatherDayView) view).bind(popup.days.get(i));
		return view;
	}
	final WeatherPopup popup;
}
