/*
 * Holds one city entry with an airport code, city names, the cityPY, cityPYF and cityPYS strings
 * and a hot marker. These are the fields of FlightCityObject minus airport name, short name and
 * city code, and each value passes through its setter and getter unchanged.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * 国际 VO
 * 
 *
 */
public class FlightInterCityObject implements Serializable{

	
	/**
	 * As a separate class it is not interchangeable with FlightCityObject, so code handling both
	 * must copy fields by hand.
	 */
	private String airportCode;
	private String cityENName;
	private String cityName;
	private String cityPY;
	private String cityPYF;
	private String cityPYS;
	private String hot;
	
	public String getAirportCode() {
		return airportCode;
	}
	public String getCityENName() {
		return cityENName;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCityPY() {
		return cityPY;
	}
	public String getCityPYF() {
		return cityPYF;
	}
	public String getCityPYS() {
		return cityPYS;
	}
	public String getHot() {
		return hot;
	}
	public void setAirportCode(String airportCode) {
		this.airportCode = airportCode;
	}
	public void setCityENName(String cityENName) {
		this.cityENName = cityENName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCityPY(String cityPY) {
		this.cityPY = cityPY;
	}
	public void setCityPYF(String cityPYF) {
		this.cityPYF = cityPYF;
	}
	public void setCityPYS(String cityPYS) {
		this.cityPYS = cityPYS;
	}
	public void setHot(String hot) {
		this.hot = hot;
	}
	
	
	
}
