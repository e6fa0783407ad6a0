/*
 * Carries a list of FlightObject entries and a guid string, both null until set. The getter
 * returns the same list the setter stored, so a change made through either reference is seen by
 * both.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.FlightObject;

import java.util.ArrayList;

/**
 * 
 * @类描述：     价格获取返回实体
 */
public class GetFlightPriceResBody {
	
	private ArrayList<FlightObject> flights;
	private String guid;
	
	public ArrayList<FlightObject> getFlights() {
		return flights;
	}
	
	public String getGuid() {
		return guid;
	}
	
	public void setFlights(ArrayList<FlightObject> flights) {
		this.flights = flights;
	}
	
	public void setGuid(String guid) {
		this.guid = guid;
	}
	
	
	
}
