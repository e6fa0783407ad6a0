/*
 * Holds one page of group-buy deal items together with the paging data that describes that page.
 * Both fields start null and change only through their setters; the getters return the stored
 * references unchanged.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.HotelGroupBuy;
import com.qualerel.entity.PageInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
* 团购列表返回实体
*/
public class GetHotelGroupBuyListResBody implements Serializable{
	private ArrayList<HotelGroupBuy> hotelGroupBuyList;
	private PageInfo pageInfo;
	
	public ArrayList<HotelGroupBuy> getHotelGroupBuyList() {
		return hotelGroupBuyList;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setHotelGroupBuyList(ArrayList<HotelGroupBuy> hotelGroupBuyList) {
		this.hotelGroupBuyList = hotelGroupBuyList;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	
	
	
	
}
