/*
 * Shows a weekly weather forecast in a popup that is as wide as the screen, half its height,
 * focusable and has a transparent background. The constructor inflates the content, turns each
 * entry of the response's week list into a WeatherDay through loadForecasts, and only then
 * attaches a WeatherAdapter that reads the days list. WeatherDayView uses the activity field to
 * load icons.
 */
package com.qualerel.train.scenery.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualerel.entity.ResBody.GetCityWeatherResponseBody;
import com.qualerel.entity.Scenery.Weather;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class WeatherPopup extends PopupWindow
{
	private GetCityWeatherResponseBody weatherBody;
	MyBaseActivity activity;
	ArrayList<WeatherDay> days = new ArrayList<WeatherDay>();
	/**
	 * Both formats use the default locale, and "E" gives the short weekday name.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
	private SimpleDateFormat weekFormat = new SimpleDateFormat("E");

	public WeatherPopup(MyBaseActivity activity, GetCityWeatherResponseBody weatherBody)
	{
		super(activity);
		this.activity = activity;
		this.weatherBody = weatherBody;

		int height = activity.getResources().getDisplayMetrics().heightPixels;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.pop_scenery_weather, null);

		ListView lv = (ListView) contentView.findViewById(R.id.listView);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Half the screen height in pixels, so a 1920-pixel display gives a 960-pixel popup.
		setHeight(height / 2);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));

		// Days are filled before setAdapter, so the list sees the full count at its first layout;
		// adding them later would need notifyDataSetChanged.
		loadForecasts();

		WeatherAdapter adapter = new WeatherAdapter(this);
		lv.setAdapter(adapter);
	}

	private void loadForecasts()
	{
		Calendar date = Calendar.getInstance();
		// Each Weather entry becomes one day: the first gets today's date, and each later one gets
		// the next day.
		for (Weather day : weatherBody.getWeekWeatherCityList())
		{
			try
			{
				String displayDate = dateFormat.format(date.getTime());
				String weekDay = weekFormat.format(date.getTime());
				WeatherDay dat = new WeatherDay(this, displayDate.toString(), weekDay.toString(), day.getTemp(), day.getWeather(), day.getWind(), day.getImgUrl());
				days.add(dat);
				// If an entry throws before this line, the date does not advance, so the next
				// entry takes that same date.
				date.add(Calendar.DAY_OF_YEAR, 1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

}
