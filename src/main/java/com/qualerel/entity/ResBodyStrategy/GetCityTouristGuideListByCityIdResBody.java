/*
 * Holds a list of TouristGuideList entries alongside an ifCanBook value. ifCanBook is a String, so
 * any yes/no reading of it is a text comparison done by the caller.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.strategy.TouristGuideList;

import java.util.ArrayList;

public class GetCityTouristGuideListByCityIdResBody {
	private ArrayList<TouristGuideList> touristGuideList;
	private String ifCanBook;

	public String getIfCanBook() {
		return ifCanBook;
	}

	public void setIfCanBook(String ifCanBook) {
		this.ifCanBook = ifCanBook;
	}

	public ArrayList<TouristGuideList> getTouristGuideList() {
		return touristGuideList;
	}

	public void setTouristGuideList(ArrayList<TouristGuideList> touristGuideList) {
		this.touristGuideList = touristGuideList;
	}

}
