/*
 * Holds one page of the current user's order details, each a HotelLeftOrderDetailResBody, plus
 * paging data; the class does not implement Serializable.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.PageInfo;

import java.util.ArrayList;

/**
* 得到当前用户的post订单列表
*/
public class GetHotelLeftOrderListResBody {
	/**
	 * Empty by default, so getOrderList returns an empty list, not null, until replaced.
	 */
	private ArrayList<HotelLeftOrderDetailResBody> orderList = new ArrayList<HotelLeftOrderDetailResBody>();
	private PageInfo pageInfo;
	public ArrayList<HotelLeftOrderDetailResBody> getOrderList() {
		return orderList;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setOrderList(ArrayList<HotelLeftOrderDetailResBody> orderList) {
		this.orderList = orderList;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	
	
}
