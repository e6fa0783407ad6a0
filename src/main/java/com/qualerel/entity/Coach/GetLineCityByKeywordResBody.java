/*
 * Wraps the ListCityObject list found by a keyword city search; the list starts empty, so the
 * getter returns null only after setCnList(null).
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;
import java.util.ArrayList;

public class GetLineCityByKeywordResBody implements Serializable {

	private ArrayList<ListCityObject> cnList =  new ArrayList<ListCityObject>();

	public ArrayList<ListCityObject> getCnList() {
		return cnList;
	}

	public void setCnList(ArrayList<ListCityObject> cnList) {
		this.cnList = cnList;
	}
	
	
	
}
