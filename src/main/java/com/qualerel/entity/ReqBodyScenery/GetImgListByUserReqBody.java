/*
 * Request body holding one member id, set through its only method.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetImgListByUserReqBody {

	private String memberId;

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
