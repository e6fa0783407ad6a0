package com.qualerel.entity.reqbodyvacation;

/**
 * Asks for one holiday or cruise line's detail.
 */
public class GetLineDetailReqBody {

	private String lineId;
	private String memberId;

	public String getLineId() {
		return lineId;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
