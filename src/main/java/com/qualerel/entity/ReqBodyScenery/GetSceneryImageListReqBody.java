/*
 * Asks for a page of a scenic spot's images, filtered by image type. It also carries the member
 * ID, a request type that tells the detail page from the image list page, and a device type
 * string.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetSceneryImageListReqBody {
	//景区ID
	private String sceneryId;
	//景区图片类型ID 0:全部,1:景区风景 2:购物美食 3:住宿环境 4:景区服务
	private String imageType;
	//页码，从0开始
	private String page;
	//页宽
	private String pageSize;
	//会员ID
	private String memberId;
	//请求类型 1:景区详情页 2:景区图片列表页   默认为景区详情页 需传 1
	private String requestType;
	//设备号
	private String appSysType;
	
	public String getSceneryId() {
		return sceneryId;
	}
	public String getImageType() {
		return imageType;
	}
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	public String getMemberId() {
		return memberId;
	}
	/**
	 * Nothing gives requestType a default, so a caller who wants the detail page must set it to
	 * "1"; an unset value stays null.
	 */
	public String getRequestType() {
		return requestType;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setImageType(String imageType) {
		this.imageType = imageType;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}
	/**
	 * appSysType comes after the other accessors but works the same way, as a plain get and set of
	 * a string.
	 */
	public String getAppSysType() {
		return appSysType;
	}
	public void setAppSysType(String appSysType) {
		this.appSysType = appSysType;
	}
}
