/*
 * Asks for one page of a scenic spot's pictures for a given member, holding the member ID, scenery
 * ID, page and page size as strings.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetSceneryPictureReqBody {
	//会员ID
	private String memberId;
	//景区ID
	private String sceneryId;
	//页码
	private String page;
	//页宽
	private String pageSize;
	
	public String getMemberId() {
		return memberId;
	}
	/**
	 * Page and page size have no defaults here, so both are null until set.
	 */
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	public String getSceneryId() {
		return sceneryId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
}
