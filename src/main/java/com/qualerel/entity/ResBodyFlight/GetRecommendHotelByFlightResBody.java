/*
 * Wraps one list of HotelListObject entries, null until set. The list is returned by reference, so
 * the caller and this object share it.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.HotelListObject;

import java.util.ArrayList;

/**
 * 
 * @类描述：     根据航班获取酒店列表
 */
public class GetRecommendHotelByFlightResBody {
	
	private ArrayList<HotelListObject> hotelList;
	
	public ArrayList<HotelListObject> getHotelList() {
		return hotelList;
	}
	
	public void setHotelList(ArrayList<HotelListObject> hotelList) {
		this.hotelList = hotelList;
	}
	
	

}
