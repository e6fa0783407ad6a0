/*
 * Holds the member id, order id and real-time flag for a self-trip order detail request, as a
 * serializable bean; it matches the non-member body except that memberId replaces linkMobile.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

/**
 * @说明：获取自由行订单详情（会员登录） 接口请求体
 */
public class GetSelfTripOrderDetailReqBody implements Serializable {

	public String getIsRealTimeData() {
		return isRealTimeData;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setIsRealTimeData(String isRealTimeData) {
		this.isRealTimeData = isRealTimeData;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	private String isRealTimeData;
	private String memberId;
	private String orderId;

}
