/*
 * Wraps the list of airport facility entries.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.AirportFacilityListObject;

import java.util.ArrayList;

/**
 *  机场服务信息
 */
public class GetFlightAirportFacilitiesResBody {
	/**
	 * Not initialized, so the getter returns null until setAirportFacilityList is called, and
	 * after that it returns the stored list itself.
	 */
	private ArrayList<AirportFacilityListObject> airportFacilityList;

	public ArrayList<AirportFacilityListObject> getAirportFacilityList() {
		return airportFacilityList;
	}

	public void setAirportFacilityList(ArrayList<AirportFacilityListObject> airportFacilityList) {
		this.airportFacilityList = airportFacilityList;
	}
	
}
