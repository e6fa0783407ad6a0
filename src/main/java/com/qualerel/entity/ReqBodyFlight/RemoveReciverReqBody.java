/*
 * Names the member and the recipient ID for removing one saved recipient; both are strings stored
 * and returned unchanged.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 移除收件人<br>
 */

public class RemoveReciverReqBody {
	
	private String memberId; // 会员id
	private String reciverId; // 收件人id
	public String getMemberId() {
		return memberId;
	}
	public String getReciverId() {
		return reciverId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setReciverId(String reciverId) {
		this.reciverId = reciverId;
	}
	

}
