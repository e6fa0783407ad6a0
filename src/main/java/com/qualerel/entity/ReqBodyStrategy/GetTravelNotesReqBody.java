/*
 * Holds the id, kind and paging values for a travel notes request, each as a string with a
 * matching getter and setter.
 */
package com.qualerel.entity.ReqBodyStrategy;

/*
 * File: GetTravelNotesReqBody.java
 * Description: 旅游笔记请求体
 */
public class GetTravelNotesReqBody {

	public String getDesitemId() {
		return desitemId;
	}

	public String getDesitemkind() {
		return desitemkind;
	}

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setDesitemId(String desitemId) {
		this.desitemId = desitemId;
	}

	public void setDesitemkind(String desitemkind) {
		this.desitemkind = desitemkind;
	}
	
	

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	private String desitemId;
	private String desitemkind;
	/**
	 * Paging values are strings here, so values such as "1" and "10" pass through as text and are
	 * not checked to be numeric in this class.
	 */
	private String page;
	private String pageSize;

}
