/*
 * Holds two keyword lists side by side, one of HolidayKeywordObject entries and one of
 * TravelackwObject entries. Each starts empty, so neither getter yields null unless a setter
 * stored null.
 */
package com.qualerel.entity.resbodyvacation;

import com.qualerel.entity.Travel.TravelackwObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GetHolidayNameAutoCompleteResBody implements Serializable {
	private ArrayList<HolidayKeywordObject> holidayKeywordList=new ArrayList<HolidayKeywordObject>();
	private ArrayList<TravelackwObject> selfTripKeywordList=new ArrayList<TravelackwObject>();
	
	public ArrayList<HolidayKeywordObject> getHolidayKeywordList() {
		return holidayKeywordList;
	}
	public ArrayList<TravelackwObject> getSelfTripKeywordList() {
		return selfTripKeywordList;
	}
	/**
	 * Stores the caller's list as is; passing null makes getHolidayKeywordList return null
	 * afterwards.
	 */
	public void setHolidayKeywordList(
			ArrayList<HolidayKeywordObject> holidayKeywordList) {
		this.holidayKeywordList = holidayKeywordList;
	}
	public void setSelfTripKeywordList(
			ArrayList<TravelackwObject> selfTripKeywordList) {
		this.selfTripKeywordList = selfTripKeywordList;
	}
	
}
