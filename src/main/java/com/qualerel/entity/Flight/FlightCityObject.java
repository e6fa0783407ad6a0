/*
 * Describes one city entry together with one airport: airport code, full and short name, city
 * code, English and local names, the cityPY, cityPYF and cityPYS strings and a hot marker. Every
 * field is a string that its setter stores unchanged and its getter returns, and each is null
 * until set.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * 国内 VO
 * 
 *
 */
public class FlightCityObject implements Serializable{

	
	private String airportCode;
	private String airportName;
	private String airportShortName;
	private String cityCode;
	private String cityENName;
	private String cityName;
	private String cityPY;
	private String cityPYF;
	private String cityPYS;
	/**
	 * hot is a string, not a boolean, so code testing it compares text. The getter returns null
	 * when no value was set, which must be handled before a call such as hot.equals(...).
	 */
	private String hot;
	
	
	public String getAirportCode() {
		return airportCode;
	}
	public String getAirportName() {
		return airportName;
	}
	public String getAirportShortName() {
		return airportShortName;
	}
	public String getCityCode() {
		return cityCode;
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
	public void setAirportName(String airportName) {
		this.airportName = airportName;
	}
	public void setAirportShortName(String airportShortName) {
		this.airportShortName = airportShortName;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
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
