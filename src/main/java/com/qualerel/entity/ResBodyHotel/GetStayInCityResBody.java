/*
 * Carries a list of HotelCityObject entries together with a dataVersion string; the two are set
 * independently, so nothing here keeps them in step.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.HotelCityObject;

import java.util.ArrayList;

public class GetStayInCityResBody {

	private String dataVersion;
	private ArrayList<HotelCityObject> hotelCityList;

	public String getDataVersion() {
		return dataVersion;
	}

	public ArrayList<HotelCityObject> getHotelCityList() {
		return hotelCityList;
	}

	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}

	public void setHotelCityList(ArrayList<HotelCityObject> hotelCityList) {
		this.hotelCityList = hotelCityList;
	}

	
	
}
