/*
 * Holds one page of hotel list items with paging data, plus the same flag and count text fields as
 * GetHotelListByLonlatResBody but without the center-area block. Values are stored and returned
 * unchanged, and the class does not implement Serializable.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.entity.PageInfo;

import java.util.ArrayList;

public class GetHotelListResBody {
	/**
	 * Null until setHotelList runs, so readers must null-check before iterating.
	 */
	private ArrayList<HotelListItemObject> hotelList;
	private PageInfo pageInfo;
	/**
	 * hasHR and hasMNR are stored text flags; nothing in the class reads them.
	 */
	private String hasHR;
	private String hasMNR;
	private String hotelZX;
	private String hotelZXDesc;
	private String hotelZXCount;
	/**
	 * Purchase limit count kept as text; callers must parse it and handle null.
	 */
	private String limitBuyCount;
	public String getLimitBuyCount() {
		return limitBuyCount;
	}
	public void setLimitBuyCount(String limitBuyCount) {
		this.limitBuyCount = limitBuyCount;
	}
	public String getHotelZX() {
		return hotelZX;
	}
	public void setHotelZX(String hotelZX) {
		this.hotelZX = hotelZX;
	}
	public String getHotelZXDesc() {
		return hotelZXDesc;
	}
	public void setHotelZXDesc(String hotelZXDesc) {
		this.hotelZXDesc = hotelZXDesc;
	}
	public String getHotelZXCount() {
		return hotelZXCount;
	}
	public void setHotelZXCount(String hotelZXCount) {
		this.hotelZXCount = hotelZXCount;
	}
	public String getHasHR() {
		return hasHR;
	}
	public void setHasHR(String hasHR) {
		this.hasHR = hasHR;
	}
	public String getHasMNR() {
		return hasMNR;
	}
	public void setHasMNR(String hasMNR) {
		this.hasMNR = hasMNR;
	}
	public ArrayList<HotelListItemObject> getHotelList() {
		return hotelList;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setHotelList(ArrayList<HotelListItemObject> hotelList) {
		this.hotelList = hotelList;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	
	
}
