/*
 * Carries three filter-option lists for line searches, by region, by day count and by scenery,
 * each stored and returned by reference through getters and setters. Instances are serializable,
 * which needs every list element to be serializable too.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.FilterCityObject;
import com.qualerel.entity.Travel.FilterDaysObject;
import com.qualerel.entity.Travel.FilterSceneryObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 线路筛选条件
 * 
 */
public class GetLineFilterInfoResBody implements Serializable {

	// 地区信息列表
	private ArrayList<FilterCityObject> filterCityList;
	// 线路天数列表
	private ArrayList<FilterDaysObject> filterDosList;
	// 必去景点列表
	private ArrayList<FilterSceneryObject> filterSceneryList;

	/**
	 * All three lists start as null, so callers must check them before iterating when no setter
	 * has run.
	 */
	public ArrayList<FilterCityObject> getFilterCityList() {
		return filterCityList;
	}

	public ArrayList<FilterDaysObject> getFilterDosList() {
		return filterDosList;
	}

	public ArrayList<FilterSceneryObject> getFilterSceneryList() {
		return filterSceneryList;
	}

	public void setFilterCityList(ArrayList<FilterCityObject> filterCityList) {
		this.filterCityList = filterCityList;
	}

	public void setFilterDosList(ArrayList<FilterDaysObject> filterDosList) {
		this.filterDosList = filterDosList;
	}

	public void setFilterSceneryList(ArrayList<FilterSceneryObject> filterSceneryList) {
		this.filterSceneryList = filterSceneryList;
	}

}
