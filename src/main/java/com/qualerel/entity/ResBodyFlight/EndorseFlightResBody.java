/*
 * Wraps the list of itinerary flight entries; the list starts empty rather than null, and the
 * getter returns that same list, so callers can add to it.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;
import java.util.ArrayList;

/***
 * 
 * （常旅）行程单里的机票列表
 *
 */
public class EndorseFlightResBody implements Serializable {
	private ArrayList<EndorseFlightObjectResBody> endorseFlightList = new ArrayList<EndorseFlightObjectResBody>();

	public ArrayList<EndorseFlightObjectResBody> getEndorseFlightList() {
		return endorseFlightList;
	}

	public void setEndorseFlightList(ArrayList<EndorseFlightObjectResBody> endorseFlightList) {
		this.endorseFlightList = endorseFlightList;
	}
	
	
}
