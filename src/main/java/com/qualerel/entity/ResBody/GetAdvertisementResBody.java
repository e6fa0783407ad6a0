/*
 * Sorts advertisement entries into three separate lists: one for the index page, one for hotels
 * and one for flights. Each list starts as an empty ArrayList, so a getter returns zero entries
 * rather than null until its setter replaces the list.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.common.AdvertismentObject;

import java.util.ArrayList;

public class GetAdvertisementResBody {
	private ArrayList<AdvertismentObject> indexAdvList = new ArrayList<AdvertismentObject>();// 首页
	private ArrayList<AdvertismentObject> hotelAdvList = new ArrayList<AdvertismentObject>();// 酒店
	private ArrayList<AdvertismentObject> flightAdvList = new ArrayList<AdvertismentObject>();// 机票公共广告

	public ArrayList<AdvertismentObject> getFlightAdvList() {
		return flightAdvList;
	}

	public ArrayList<AdvertismentObject> getHotelAdvList() {
		return hotelAdvList;
	}

	public ArrayList<AdvertismentObject> getIndexAdvList() {
		return indexAdvList;
	}

	/**
	 * These setters replace the whole list reference, so passing null makes the matching getter
	 * return null instead of the empty default.
	 */
	public void setFlightAdvList(ArrayList<AdvertismentObject> flightAdvList) {
		this.flightAdvList = flightAdvList;
	}

	public void setHotelAdvList(ArrayList<AdvertismentObject> hotelAdvList) {
		this.hotelAdvList = hotelAdvList;
	}

	public void setIndexAdvList(ArrayList<AdvertismentObject> indexAdvList) {
		this.indexAdvList = indexAdvList;
	}

}
