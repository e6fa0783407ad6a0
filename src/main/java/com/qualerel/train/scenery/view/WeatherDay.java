/*
 * Holds one forecast day as display strings. WeatherPopup.loadForecasts creates it and
 * WeatherDayView.bind reads it; temperature is expected in the form "high~low".
 */
package com.qualerel.train.scenery.view;

class WeatherDay
{
	public WeatherDay(WeatherPopup popup, String date, String weekDay, String temperature, String weather, String wind, String imageUrl)
	{
		super();
		this.popup = popup;
		this.date = date;
		this.weekDay = weekDay;
		this.temperature = temperature;
		this.weather = weather;
		this.wind = wind;
		this.imageUrl = imageUrl;
	}

	public String date;
	public String weekDay;

	public String temperature; // 温度
	public String weather; // 天气
	public String wind;
	String imageUrl;
	final WeatherPopup popup;
}
