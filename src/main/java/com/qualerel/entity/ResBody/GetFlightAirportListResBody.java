/*
 * Wraps the airport list as AtListObject entries. The field stays null until it is set.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.Flight.AtListObject;

import java.util.ArrayList;

public class GetFlightAirportListResBody {
	private ArrayList<AtListObject> atList; // 机场列表

	public ArrayList<AtListObject> getAtList() {
		return atList;
	}

	public void setAtList(ArrayList<AtListObject> atList) {
		this.atList = atList;
	}

}
