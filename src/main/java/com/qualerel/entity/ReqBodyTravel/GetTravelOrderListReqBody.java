/*
 * Holds the member id, two filter strings and paging values for a paged travel order list request,
 * as a serializable bean with unchecked getters and setters.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

/**
 * @说明：自由行：获取订单列表
 */
public class GetTravelOrderListReqBody implements Serializable {
	public String getCanComment() {
		return canComment;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderFlag() {
		return orderFlag;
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

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderFlag(String orderFlag) {
		this.orderFlag = orderFlag;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	private String canComment;
	private String memberId;
	private String orderFlag;
	/**
	 * Paging is kept as text here, unlike the train order list body, which uses int paging fields,
	 * so an unset page reads as null rather than 0.
	 */
	private String page;
	private String pageSize;

}
