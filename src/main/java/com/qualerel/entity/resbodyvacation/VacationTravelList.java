/*
 * Wraps one list of VacationTravelObject entries; it starts empty, so getTravel returns non-null
 * until setTravel is given null.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;
import java.util.ArrayList;

public class VacationTravelList implements Serializable{
	private ArrayList<VacationTravelObject> travel = new ArrayList<VacationTravelObject>();

	public ArrayList<VacationTravelObject> getTravel() {
		return travel;
	}

	public void setTravel(ArrayList<VacationTravelObject> travel) {
		this.travel = travel;
	}

}
