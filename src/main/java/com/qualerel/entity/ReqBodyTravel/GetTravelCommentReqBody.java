/*
 * Holds a line id, paging values and two filter strings for a comment list request, each with a
 * plain getter and setter that store values without validation.
 */
package com.qualerel.entity.ReqBodyTravel;

//自由行：获取点评列表

public class GetTravelCommentReqBody {

	public String getDpStatus() {
		return dpStatus;
	}

	public String getHasCommentInfo() {
		return hasCommentInfo;
	}

	public String getLineId() {
		return lineId;
	}

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setDpStatus(String dpStatus) {
		this.dpStatus = dpStatus;
	}

	public void setHasCommentInfo(String hasCommentInfo) {
		this.hasCommentInfo = hasCommentInfo;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	private String dpStatus;
	private String hasCommentInfo;
	private String lineId;
	/**
	 * page and pageSize are strings like the other fields, so callers pass numbers as text and no
	 * range check happens here.
	 */
	private String page;
	private String pageSize;
}
