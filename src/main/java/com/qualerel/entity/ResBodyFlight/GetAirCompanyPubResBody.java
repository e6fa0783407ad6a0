/*
 * Wraps the list of airline offer entries.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.AirCompanyPubObject;

import java.util.ArrayList;

/**
 *  获取航空公司优惠信息 GetAirCompanyPubResBody
 */
public class GetAirCompanyPubResBody {
	/**
	 * Starts empty, so the getter returns null only after setAirCompanyPubList(null). The getter
	 * returns this live list, not a copy.
	 */
	private ArrayList<AirCompanyPubObject> airCompanyPubList = new ArrayList<AirCompanyPubObject>();

	public ArrayList<AirCompanyPubObject> getAirCompanyPubList() {
		return airCompanyPubList;
	}

	public void setAirCompanyPubList(ArrayList<AirCompanyPubObject> airCompanyPubList) {
		this.airCompanyPubList = airCompanyPubList;
	}
	
}
