/*
 * Holds a dataVersion string alongside a list of SceneryCityObject entries, with a getter and
 * setter for each.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.SceneryCityObject;

import java.util.ArrayList;

/**
 * 获取有景点省列表返回提（包含省城市）
 */
public class GetHaveSceneryCityListResBody {
	private String dataVersion;
	/**
	 * The list is stored and returned by reference, so edits to the list that getSceneryCityList
	 * returns change this object's contents.
	 */
	private ArrayList<SceneryCityObject> sceneryCityList;
	
	public String getDataVersion() {
		return dataVersion;
	}
	public ArrayList<SceneryCityObject> getSceneryCityList() {
		return sceneryCityList;
	}
	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}
	public void setSceneryCityList(ArrayList<SceneryCityObject> sceneryCityList) {
		this.sceneryCityList = sceneryCityList;
	}
}
