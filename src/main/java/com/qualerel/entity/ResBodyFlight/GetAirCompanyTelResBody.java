/*
 * Wraps the list of airline phone entries.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.TelListObject;

import java.util.ArrayList;

/**
 * GetAirCompanyTel 获取航司电话列表
 */
public class GetAirCompanyTelResBody {
	/**
	 * There is no initializer, so this reads null until setTelList is called; check it before
	 * iterating.
	 */
	private ArrayList<TelListObject> telList;

	public ArrayList<TelListObject> getTelList() {
		return telList;
	}
	public void setTelList(ArrayList<TelListObject> telList) {
		this.telList = telList;
	}
	
	
}
