/*
 * Carries one member id, stored as text with package-level access, for a member order-count
 * request.
 */
package com.qualerel.entity.ReqBodyScenery;

/**
 * 
 *获取会员订单数量
 * 
 */
public class GetmemberordercountReqBody {
	String memberId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
