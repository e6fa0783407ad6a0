/*
 * Holds one page of group-buy ticket entries and the paging data for that page. The list is stored
 * and returned by reference, not copied.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.HotelgbTicketObject;
import com.qualerel.entity.PageInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
* 团购票列表返回实体
*/
public class GetHotelGroupbuyTicketsResBody implements Serializable{
	/**
	 * Initialized empty, so callers can iterate without a null check unless setHotelgbTicketList
	 * is later given null.
	 */
	private ArrayList<HotelgbTicketObject> hotelgbTicketList = new ArrayList<HotelgbTicketObject>();
	
	private PageInfo pageInfo;
	
	public ArrayList<HotelgbTicketObject> getHotelgbTicketList() {
		return hotelgbTicketList;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setHotelgbTicketList(
			ArrayList<HotelgbTicketObject> hotelgbTicketList) {
		this.hotelgbTicketList = hotelgbTicketList;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	
	
}
