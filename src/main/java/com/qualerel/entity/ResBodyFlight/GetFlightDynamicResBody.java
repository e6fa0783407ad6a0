/*
 * Wraps the list of flight status results.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.dynamic.FlightDynamicAirResult;

import java.util.ArrayList;

/**
 *  获取航班动态 GetFlightDynamicResBody
 */
public class GetFlightDynamicResBody {
	/**
	 * No initializer, so it reads null until setAirResultList is called and then returns the
	 * stored list itself.
	 */
	private ArrayList<FlightDynamicAirResult> airResultList;

	public ArrayList<FlightDynamicAirResult> getAirResultList() {
		return airResultList;
	}

	public void setAirResultList(ArrayList<FlightDynamicAirResult> airResultList) {
		this.airResultList = airResultList;
	}
	
}
