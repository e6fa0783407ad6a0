/*
 * Serializable province record: an id, a name, a pyf string and the list of TravelCityObject
 * entries under it.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;
import java.util.ArrayList;

public class TravelProvObject implements Serializable {
	private String pyf;
	/**
	 * Unlike scList in TravelNewCityInfoObject, this list has no initial value, so getStCityList
	 * returns null until setStCityList is called.
	 */
	private ArrayList<TravelCityObject> stCityList;
	private String pId;
	private String pName;

	public String getPyf() {
		return pyf;
	}

	public ArrayList<TravelCityObject> getStCityList() {
		return stCityList;
	}

	public String getpId() {
		return pId;
	}

	public String getpName() {
		return pName;
	}

	public void setPyf(String pyf) {
		this.pyf = pyf;
	}

	public void setStCityList(ArrayList<TravelCityObject> stCityList) {
		this.stCityList = stCityList;
	}

	public void setpId(String pId) {
		this.pId = pId;
	}

	public void setpName(String pName) {
		this.pName = pName;
	}

}
