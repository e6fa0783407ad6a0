/*
 * Describes a paged query for a member's vacation orders. memberId selects the owner, orderType,
 * categoryType and canComment are further filter values, and page and pageSize choose the slice.
 * Every value is a String set through its setter with no parsing, so a query such as page "1" with
 * pageSize "10" carries both numbers as text.
 */
package com.qualerel.entity.reqbodyvacation;

import java.io.Serializable;

public class GetVacationOrderListReqBody implements Serializable {

	/**
	 * canComment is text rather than a boolean, and the class does not restrict it to any set of
	 * values.
	 */
	private String canComment;
	private String categoryType;
	private String memberId;
	private String orderType;
	private String page;
	private String pageSize;

	public String getCanComment() {
		return canComment;
	}

	public String getCategoryType() {
		return categoryType;
	}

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

	public void setCanComment(String canComment) {
		this.canComment = canComment;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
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
}
