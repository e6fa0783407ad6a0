/*
 * Pairs one city, by id and name, with a list of HotelSearchKeyword entries, storing and returning
 * exactly what the setters receive, without copying the list.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.HotelSearchKeyword;

import java.util.ArrayList;

public class GetHotelSearchKeywordResBody {
	private String cityId;
	private String cityName;
	private ArrayList<HotelSearchKeyword> HotelSearchKeywordList;
	public String getCityId() {
		return cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public ArrayList<HotelSearchKeyword> getHotelSearchKeywordList() {
		return HotelSearchKeywordList;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	/**
	 * The parameter and the field differ only in the case of their first letter, so this plain
	 * assignment reaches the field HotelSearchKeywordList.
	 */
	public void setHotelSearchKeywordList(ArrayList<HotelSearchKeyword> hotelSearchKeywordList) {
		HotelSearchKeywordList = hotelSearchKeywordList;
	}
	
}
