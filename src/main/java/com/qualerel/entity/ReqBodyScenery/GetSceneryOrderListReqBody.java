/*
 * Pages through a member's scenic orders, filtered by order type and review state, with every
 * value held as a string. The class implements Serializable.
 */
package com.qualerel.entity.ReqBodyScenery;

import java.io.Serializable;

public class GetSceneryOrderListReqBody implements Serializable {
	private String memberId;//会员id

	private String orderType;//订单类型 1:未完成订单 2:已完成订单

	private String page;//页码

	private String pageSize;//条数

	private String isDianPing;//1:已点评或者是已评价，2:朕未点评
	public String getMemberId() {
		return memberId;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * isDianPing uses 1 for reviewed and 2 for not yet reviewed; no default is set, so it is null
	 * until assigned.
	 */
	public String getIsDianPing() {
		return isDianPing;
	}

	public void setIsDianPing(String isDianPing) {
		this.isDianPing = isDianPing;
	}

}
