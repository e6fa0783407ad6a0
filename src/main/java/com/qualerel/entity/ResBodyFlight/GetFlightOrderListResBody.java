/*
 * Returns one page of flight orders: the order list together with the PageInfo that describes the
 * page.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.PageInfo;

import java.util.ArrayList;

/**
 *  获取订单列表 GetFlightOrderListResBody
 */
public class GetFlightOrderListResBody {
	/**
	 * No initializer, so an unset list reads null rather than empty; check it before iterating.
	 */
	private ArrayList<NewOrderListObject> orderList;
	private PageInfo pageInfo;

	public ArrayList<NewOrderListObject> getOrderList() {
		return orderList;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setOrderList(ArrayList<NewOrderListObject> orderList) {
		this.orderList = orderList;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

}
