package com.qualerel.train.assistant.flight;

import android.content.Context;

/**
 * One forecast day as WeatherItemView shows it: the day and week labels, the temperature
 * ("high~low"), the weather text, the wind and the icon URL.
 */
class WeatherItem {
	final String day;
	final String week;
	final String temperature;
	final String weather;
	final String wind;
	final String imageUrl;

	WeatherItem(Context context, String day, String week, String temperature, String weather, String wind, String imageUrl) {
		this.day = day;
		this.week = week;
		this.temperature = temperature;
		this.weather = weather;
		this.wind = wind;
		this.imageUrl = imageUrl;
	}
}
