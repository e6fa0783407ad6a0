/*
 * Paging and filter fields for a hotel comment list, all Strings that start null.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GetHotelCommentlistReqBody {

	private String commentType;
	private String hasCommentInfo;
	private String hotelId;
	/**
	 * page and pageSize are text, not numbers, so values such as "0" or "-1" pass through
	 * unchecked, and any parsing happens wherever the body is read.
	 */
	private String page;
	private String pageSize;

	public String getCommentType() {
		return this.commentType;
	}

	public String getHasCommentInfo() {
		return this.hasCommentInfo;
	}

	public String getHotelId() {
		return this.hotelId;
	}

	public String getPage() {
		return this.page;
	}

	public String getPageSize() {
		return this.pageSize;
	}

	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}

	public void setHasCommentInfo(String hasCommentInfo) {
		this.hasCommentInfo = hasCommentInfo;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
}
