/*
 * Pairs a list of NewHotelOrder entries with a PageInfo object; the two are set separately, so
 * nothing here checks that the list agrees with the paging data.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.NewHotelOrder;
import com.qualerel.entity.PageInfo;

import java.util.ArrayList;

public class NewGetHotelOrderListResBody {
	private ArrayList<NewHotelOrder> orderList;
	private PageInfo pageInfo;
	public ArrayList<NewHotelOrder> getOrderList() {
		return orderList;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setOrderList(ArrayList<NewHotelOrder> orderList) {
		this.orderList = orderList;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	

	
	

}
