/*
 * Shows one forecast day inside WeatherPopup's list. The constructor inflates the row and looks up
 * its children. bind loads the icon through the activity's image loader and fills in the texts
 * from a WeatherDay.
 */
package com.qualerel.train.scenery.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;

class WeatherDayView extends LinearLayout
{

	TextView dateText;
	TextView weekText;
	ImageView iconImage;
	TextView highTempText;
	TextView lowTempText;
	TextView weatherText;
	
	
	WeatherDayView(WeatherPopup weatherPopup)
	{
		super(weatherPopup.activity);
		this.popup=weatherPopup;
		inflate(popup.activity, R.layout.item_scenery_weather, this);

		dateText = (TextView) findViewById(R.id.day);
		weekText = (TextView) findViewById(R.id.week);
		iconImage = (ImageView) findViewById(R.id.image);
		highTempText = (TextView) findViewById(R.id.tempHight);
		lowTempText = (TextView) findViewById(R.id.tempLow);
		weatherText = (TextView) findViewById(R.id.weather);
	}

	public void bind(WeatherDay day)
	{
		try
		{
			popup.activity.imageLoader.displayImage(day.imageUrl, popup.activity, iconImage);
			dateText.setText(day.date);
			weekText.setText(day.weekDay);

			String temp = day.temperature;

			// The temperature is split on "~", so "25~18" gives high "25" and low "18". Without
			// "~", index [1] throws, and the catch block below takes over before the weather text
			// is set.
			highTempText.setText(temp.split("~")[0]);
			lowTempText.setText(temp.split("~")[1]);
			weatherText.setText(day.weather);

		}
		catch (Exception e)
		{
			// The exception is also caught for a null temperature; in both cases the low
			// temperature is hidden.
			lowTempText.setVisibility(View.GONE);
		}
	}

	final WeatherPopup popup;
}
