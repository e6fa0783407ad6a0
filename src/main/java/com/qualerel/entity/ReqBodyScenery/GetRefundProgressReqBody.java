/*
 * Identifies a refund whose progress is queried, by refund serial, platform, member, serial and
 * order IDs, all held as strings. The class implements Serializable, so instances can go through
 * standard Java serialization.
 */
package com.qualerel.entity.ReqBodyScenery;

import java.io.Serializable;

public class GetRefundProgressReqBody implements Serializable {
	private String orderId;// 订单号（景区不用）
	private String refId;// 退款流水号
	private String platId;// 来源平台：景区 11006
	/**
	 * memberId and serialId carry no field notes; their accessors only store and return the
	 * string.
	 */
	private String memberId;
	private String serialId;
	public String getMemberId() {
		return memberId;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getPlatId() {
		return platId;
	}
	public String getRefId() {
		return refId;
	}
	public String getSerialId() {
		return serialId;
	}
	
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setPlatId(String platId) {
		this.platId = platId;
	}
	
	public void setRefId(String refId) {
		this.refId = refId;
	}
	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}
}
