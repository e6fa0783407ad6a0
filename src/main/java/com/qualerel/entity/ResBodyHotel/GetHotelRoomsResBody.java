/*
 * Holds a hotel room response: hotel information, one page of room entries and the paging data for
 * it. Fields are set and read by reference with no checks, and the class does not implement
 * Serializable.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.HotelInfoInRoomObject;
import com.qualerel.entity.Hotel.HotelRoomObject;
import com.qualerel.entity.PageInfo;

import java.util.ArrayList;

public class GetHotelRoomsResBody {

	/**
	 * Null until setHotelInfo is called; roomList and pageInfo are set independently of it.
	 */
	private HotelInfoInRoomObject hotelInfo;
	private ArrayList<HotelRoomObject> roomList;
	private PageInfo pageInfo;
	public HotelInfoInRoomObject getHotelInfo() {
		return hotelInfo;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public ArrayList<HotelRoomObject> getRoomList() {
		return roomList;
	}
	public void setHotelInfo(HotelInfoInRoomObject hotelInfo) {
		this.hotelInfo = hotelInfo;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	public void setRoomList(ArrayList<HotelRoomObject> roomList) {
		this.roomList = roomList;
	}
	
	
	

}
