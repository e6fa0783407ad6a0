/*
 * Holds three string values, orderId, linkMobile and isRealTimeData, as a serializable bean;
 * linkMobile stands where the member-login version of this body holds memberId.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

/**
 * @说明：获取自由行订单详情（非会员登录） 接口请求体
 */
public class GetNonMemberSelfTripOrderDetailReqBody implements Serializable {

	public String getIsRealTimeData() {
		return isRealTimeData;
	}

	public String getLinkMobile() {
		return linkMobile;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setIsRealTimeData(String isRealTimeData) {
		this.isRealTimeData = isRealTimeData;
	}

	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * isRealTimeData is a string, not a boolean, so any text is stored as given.
	 */
	private String isRealTimeData;
	private String linkMobile;
	private String orderId;

}
