/*
 * Holds one entry of an airport subway-line list as six string fields with matching getters and
 * setters. Values pass through unchanged and stay null until set.
 */
package com.qualerel.entity.Flight;

/**
 * 机场地铁线路返回列表对象
 * 
 *
 */
public class AirportSubwayListObject{

	
	private String airportCode;
	private String airportName;
	private String subwayInfo;
	private String subwayName;
	/**
	 * subwayPrice is text, not a number, so arithmetic or sorting needs parsing first; compared as
	 * strings, "10" sorts before "9". subwayServiceTime is likewise unparsed text.
	 */
	private String subwayPrice;
	private String subwayServiceTime;
	
	
	public String getAirportCode() {
		return airportCode;
	}
	public String getAirportName() {
		return airportName;
	}
	public String getSubwayInfo() {
		return subwayInfo;
	}
	public String getSubwayName() {
		return subwayName;
	}
	public String getSubwayPrice() {
		return subwayPrice;
	}
	public String getSubwayServiceTime() {
		return subwayServiceTime;
	}
	public void setAirportCode(String airportCode) {
		this.airportCode = airportCode;
	}
	public void setAirportName(String airportName) {
		this.airportName = airportName;
	}
	public void setSubwayInfo(String subwayInfo) {
		this.subwayInfo = subwayInfo;
	}
	public void setSubwayName(String subwayName) {
		this.subwayName = subwayName;
	}
	public void setSubwayPrice(String subwayPrice) {
		this.subwayPrice = subwayPrice;
	}
	public void setSubwayServiceTime(String subwayServiceTime) {
		this.subwayServiceTime = subwayServiceTime;
	}
	
	
   	
	
}
