/*
 * Carries one page of order summaries along with the paging data that describes that page. The
 * class only holds the two references; it does not check that the list size agrees with the paging
 * data.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.common.OrderSceneryList;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 门票订单列表
 * 
 *
 **/
public class GetSceneryOrderListResBody implements Serializable{
	
	/**
	 * Starts as null until setOrderList is called.
	 */
	private ArrayList<OrderSceneryList> orderList;
	
	private PageInfo pageInfo;

	/**
	 * Returns the same list object the class holds, so changes a caller makes to it are seen by
	 * every other holder.
	 */
	public ArrayList<OrderSceneryList> getOrderList() {
		return orderList;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setOrderList(ArrayList<OrderSceneryList> orderList) {
		this.orderList = orderList;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	

}
