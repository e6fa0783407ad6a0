/*
 * Holds a city name with an arrival time and a departure time, all as strings whose format is not
 * checked here. Nothing ties the two times together, so a departure earlier than the arrival is
 * not rejected.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * 
 * @类描述：     经停信息
 */
public class GetFlightStopInfoResBody {
	
	private String arrivalTime;
	private String cityName;
	private String flyOffTime;
	
	public String getArrivalTime() {
		return arrivalTime;
	}
	
	public String getCityName() {
		return cityName;
	}
	
	public String getFlyOffTime() {
		return flyOffTime;
	}
	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}
	
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	
	public void setFlyOffTime(String flyOffTime) {
		this.flyOffTime = flyOffTime;
	}
	
	
	
}
