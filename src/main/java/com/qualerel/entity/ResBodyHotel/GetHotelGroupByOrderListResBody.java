/*
 * Holds one page of hotel group-buy order entries plus their paging data, filled through the
 * setters and read back through the getters.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.HotelgbOrderObject;
import com.qualerel.entity.PageInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
* 酒店团购列表（不是团购票可以使用的酒店列表）
*/
public class GetHotelGroupByOrderListResBody implements Serializable{
	/**
	 * Changing this value breaks deserialization of instances written with the old value.
	 */
	private static final long serialVersionUID = 1516270235368057397L;

	/**
	 * Starts as an empty list, so the getter returns an empty list rather than null until the
	 * setter replaces it, possibly with null.
	 */
	private ArrayList<HotelgbOrderObject> hotelgbOrderList = new ArrayList<HotelgbOrderObject>();
	
	private PageInfo pageInfo;
	
	public ArrayList<HotelgbOrderObject> getHotelgbOrderList() {
		return hotelgbOrderList;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setHotelgbOrderList(
			ArrayList<HotelgbOrderObject> hotelgbOrderList) {
		this.hotelgbOrderList = hotelgbOrderList;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	
	
}
