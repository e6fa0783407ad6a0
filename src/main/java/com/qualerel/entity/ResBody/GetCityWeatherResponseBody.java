/*
 * Wraps a list of Weather entries for a city's week and implements Serializable, so it can go
 * through Java object serialization.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.Scenery.Weather;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCityWeatherResponseBody implements Serializable {

	private ArrayList<Weather> weekWeatherCityList;

	public ArrayList<Weather> getWeekWeatherCityList() {
		return weekWeatherCityList;
	}

	public void setWeekWeatherCityList(ArrayList<Weather> weekWeatherCityList) {
		this.weekWeatherCityList = weekWeatherCityList;
	}


}
