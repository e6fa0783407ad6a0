/*
 * Holds a member id and three int values for a paged train order list request, as a serializable
 * bean with plain accessors.
 */
package com.qualerel.entity.ReqBodyTrain;

import java.io.Serializable;

/*
 * @说明：获取订单列表
 */
public class GetTrainOrderListReqBody implements Serializable {
	/**
	 * A fixed serialization id keeps instances serialized earlier readable after compatible
	 * changes to the class.
	 */
	private static final long serialVersionUID = -2892608679422083002L;

	public String getMemberId() {
		return memberId;
	}

	public int getOrderType() {
		return orderType;
	}

	public int getPageNum() {
		return pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	private String memberId;
	private int orderType;
	private int pageNum;
	private int pageSize;

}
