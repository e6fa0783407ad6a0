package com.qualerel.entity.resbodyvacation;

import com.qualerel.entity.vacation.CruiseArriveCityObject;

import java.util.ArrayList;

public class GetCruiseArriveCityResBody {

	/**
	 * Unlike the other list bodies here, this list starts null, so getCrsPtList() returns null
	 * until it is set.
	 */
	private ArrayList<CruiseArriveCityObject> crsPtList;

	public ArrayList<CruiseArriveCityObject> getCrsPtList() {
		return crsPtList;
	}

	public void setCrsPtList(ArrayList<CruiseArriveCityObject> crsPtList) {
		this.crsPtList = crsPtList;
	}
	
}
