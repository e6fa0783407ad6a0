/*
 * Feeds the popup's days list to its ListView. It reads popup.days on every call, so the count is
 * whatever the list holds at that moment, and getView reuses any recycled WeatherDayView.
 */
package com.qualerel.train.scenery.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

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
	public Object getItem(int position)
	{
		return popup.days.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position serves as the id, since items have no id of their own.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		// A recycled view is rebound in place, and a new one is built only when none is given.
		if (view == null)
			view = new WeatherDayView(popup);
		((WeatherDayView) view).bind(popup.days.get(position));
		return view;
	}
	final WeatherPopup popup;
}
