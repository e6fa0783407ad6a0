package com.qualerel.entity.reqbodyvacation;

/**
 * Asks for the review summary (counts by rating) of one line.
 */
public class GetVacationCommentSummaryReqBody {

	private String lineId;

	public String getLineId() {
		return lineId;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}
}
