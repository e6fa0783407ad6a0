/*
 * Carries the airport list together with a data version string, as two plain fields with getters
 * and setters.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.FlightCityObject;

import java.util.ArrayList;

/**
 * GetFlightAirportCity 获取机场列表
 */
public class GetFlightAirportCityResBody {
	/**
	 * No initializer, so getAirportInfoList returns null until the setter runs.
	 */
	private ArrayList<FlightCityObject> airportInfoList;
	private String dataVersion;
	
	
	
	public ArrayList<FlightCityObject> getAirportInfoList() {
		return airportInfoList;
	}
	public String getDataVersion() {
		return dataVersion;
	}
	public void setAirportInfoList(ArrayList<FlightCityObject> airportInfoList) {
		this.airportInfoList = airportInfoList;
	}
	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}
	
	
}
