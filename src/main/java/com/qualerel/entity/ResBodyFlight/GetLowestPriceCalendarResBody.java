/*
 * Wraps a single list of LowestPriceObject entries. The field is null until setLowestPriceList is
 * called, and the getter returns that same list rather than a copy.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.LowestPriceObject;

import java.util.ArrayList;

public class GetLowestPriceCalendarResBody {
	
	private ArrayList<LowestPriceObject> lowestPriceList;

	public ArrayList<LowestPriceObject> getLowestPriceList() {
		return lowestPriceList;
	}
	
	public void setLowestPriceList(ArrayList<LowestPriceObject> lowestPriceList) {
		this.lowestPriceList = lowestPriceList;
	}
	
	

}
