/*
 * Pairs a title with a list of TravelCityObject entries.
 */
package com.qualerel.entity.Travel;

import java.util.ArrayList;

public class TravelNewCityInfoObject {

	/**
	 * Starts as an empty list, so the getter returns null only after setScList(null). The getter
	 * hands out this same list, so additions by a caller change this object.
	 */
	private ArrayList<TravelCityObject>scList = new ArrayList<TravelCityObject>();
	private String title;
	
	
	public ArrayList<TravelCityObject> getScList() {
		return scList;
	}
	public String getTitle() {
		return title;
	}
	public void setScList(ArrayList<TravelCityObject> scList) {
		this.scList = scList;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
