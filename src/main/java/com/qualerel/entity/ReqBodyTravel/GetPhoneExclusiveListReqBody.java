/*
 * Holds a city id and string paging values for a phone-exclusive list request, as a serializable
 * bean whose setters store values unchanged and whose getters return null until set.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

/**
 * File:GetPhoneExclusiveListReqBody.java
 * Description:手机专享列表接口请求体
 */
public class GetPhoneExclusiveListReqBody implements Serializable {

	public String getCityId() {
		return cityId;
	}

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	private String cityId;
	private String page;
	private String pageSize;

}
