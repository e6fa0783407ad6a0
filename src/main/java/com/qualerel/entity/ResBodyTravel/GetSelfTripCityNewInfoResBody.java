/*
 * Carries destination records with the data version string that came with them; the list starts
 * empty and the version null until set.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.TravelNewCityInfoObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取目的地信息
 * 
 */
public class GetSelfTripCityNewInfoResBody implements Serializable {

	// 动态数据版本，客户端需缓存
	private String dataVersion;
	/**
	 * Returned by reference, so edits made through the getter change this object.
	 */
	private ArrayList<TravelNewCityInfoObject> stList = new ArrayList<TravelNewCityInfoObject>();

	public String getDataVersion() {
		return dataVersion;
	}

	public ArrayList<TravelNewCityInfoObject> getStList() {
		return stList;
	}

	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}

	public void setStList(ArrayList<TravelNewCityInfoObject> stList) {
		this.stList = stList;
	}
}
