/*
 * Serializable pair of one page of trip orders and its paging info; both fields start null and the
 * accessors neither copy nor check values.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.Travel.TravelOrderObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 自由行列表
 * 
 */
public class GetTravelOrderListResBody implements Serializable {

	// 订单列表
	private ArrayList<TravelOrderObject> orderList;

	// 分页列表
	private PageInfo pageInfo;

	public ArrayList<TravelOrderObject> getOrderList() {
		return orderList;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	/**
	 * Keeps the caller's list, so the caller's later edits appear here.
	 */
	public void setOrderList(ArrayList<TravelOrderObject> orderList) {
		this.orderList = orderList;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

}
