/*
 * Paging and status-filter fields for a member's group-buy order list; it is Serializable, with
 * four String fields that start null.
 */
package com.qualerel.entity.ReqBodyHotel;

import java.io.Serializable;

/**
 * <p>团购订单列表
 * 
 */
public class GetHotelGroupByOrderListReqBody implements Serializable {

	/**
	 * Held as text, so the set of status values is not enforced here; it stays null unless
	 * setGroupBuyOrderStatus is called.
	 */
	private String groupBuyOrderStatus;
	private String memberId;
	private String page;
	private String pageSize;

	public String getGroupBuyOrderStatus() {
		return this.groupBuyOrderStatus;
	}

	public String getMemberId() {
		return this.memberId;
	}

	public String getPage() {
		return this.page;
	}

	public String getPageSize() {
		return this.pageSize;
	}

	public void setGroupBuyOrderStatus(String groupBuyOrderStatus) {
		this.groupBuyOrderStatus = groupBuyOrderStatus;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
}
