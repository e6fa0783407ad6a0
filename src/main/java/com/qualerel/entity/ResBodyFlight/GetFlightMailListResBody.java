/*
 * Wraps the list of ticket mailing or pickup addresses. The list field has no initializer, so the
 * getter returns null until the setter runs.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.FlightMailObj;

import java.util.ArrayList;

/**
 * GetFlightMailList 获取机票领寄地址
 */
public class GetFlightMailListResBody {
	private ArrayList<FlightMailObj> flightMailList;

	public ArrayList<FlightMailObj> getFlightMailList() {
		return flightMailList;
	}

	public void setFlightMailList(ArrayList<FlightMailObj> flightMailList) {
		this.flightMailList = flightMailList;
	}
	
}
