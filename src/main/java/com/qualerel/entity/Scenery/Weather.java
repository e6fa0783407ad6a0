/*
 * Getters only: the four private text fields can be filled only by reflection or deserialization,
 * never by other code.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * Weather of one day.
 */
public class Weather implements Serializable {

	private String imgUrl;
	private String temp;
	private String weather;
	private String wind;

	public String getImgUrl() {
		return imgUrl;
	}

	public String getTemp() {
		return temp;
	}

	public String getWeather() {
		return weather;
	}

	public String getWind() {
		return wind;
	}
}
