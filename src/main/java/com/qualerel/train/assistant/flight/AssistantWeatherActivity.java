/*
 * Shows a day-by-day weather list for the city named in the city extra, which also titles the
 * screen. onCreate reads the extra, wires the views, then calls loadWeather. loadWeather hides the
 * failure view, shows the progress bar and sends the weather request with a WeatherCallback. The
 * failure view gets a WeatherRefreshListener as its retry hook, and fillItems turns forecast data
 * into WeatherItem rows.
 */
package com.qualerel.train.assistant.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.qualerel.entity.ReqBody.GetCityWeatherReqBody;
import com.qualerel.entity.Scenery.Weather;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AssistantWeatherActivity extends MyBaseActivity<Object, Object> {
	
	private SimpleDateFormat dateFormat;
	private SimpleDateFormat weekFormat;
	ArrayList<WeatherItem> weatherItems = new ArrayList<>();
	
	WeatherAdapter adapter = new WeatherAdapter(this);
	ListView listView;
	ProgressBar progressBar;
	FailureView failureView;
	RetryCallback retryListener;
	private String cityName;

	{
		// Runs before any constructor body, so the formats and retry listener exist before
		// onCreate uses them; "MM/dd" gives two-digit month and day, and "E" gives the short
		// weekday name.
		dateFormat = new SimpleDateFormat("MM/dd");
		weekFormat = new SimpleDateFormat("E");
		retryListener = new WeatherRefreshListener(this);
	}
	
	private void initViews() {
		listView = (ListView) getView(R.id.listView);
		listView.setAdapter(adapter);
		progressBar = (ProgressBar) getView(R.id.progressBar);
		failureView = (FailureView) getView(R.id.failureView);
		failureView.setOnRebornListener(retryListener);
	}
	
	private void readIntentExtras(Intent intent) {
		cityName = intent.getStringExtra("city");
		setActionBarTitle(cityName);
	}
	
	
	
	// one entry per forecast day, starting with today
	void fillItems(ArrayList<Weather> data) {
		// Dates start at the current day and advance one day per entry, so the third Weather gets
		// today plus two days; items are appended, so a second call adds to the list.
		Calendar calendar = Calendar.getInstance();
		for (Weather weather : data) {
			try {
				String date = dateFormat.format(calendar.getTime());
				String week = weekFormat.format(calendar.getTime());
				WeatherItem weatherItem = new WeatherItem(this, date.toString() , week.toString(), weather.getTemp(), weather.getWeather(), weather.getWind(), weather.getImgUrl());
				weatherItems.add(weatherItem);
				calendar.add(Calendar.DAY_OF_YEAR, 1);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assistant_weather);

		// The city name must be read before loadWeather, which sends it in the request.
		readIntentExtras(getIntent());
		initViews();
		
		loadWeather();

	}
	final void loadWeather() {
		// Resets the screen to its loading state before each request, so a retry starts from the
		// same state.
		failureView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		
		GetCityWeatherReqBody weatherReq = new GetCityWeatherReqBody();
		weatherReq.setCityName(cityName);
		Type responseType = new WeatherResponseType(this).getType();
		TCRequest(AppConfig.sceneryApiTable[40], weatherReq, responseType, new WeatherCallback(this));
	}
}
