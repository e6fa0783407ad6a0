package com.qualerel.entity.ReqBody;

/**
 * Request body of a city's weather for the coming days.
 */
public class GetCityWeatherReqBody {

	private String cityName;

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
