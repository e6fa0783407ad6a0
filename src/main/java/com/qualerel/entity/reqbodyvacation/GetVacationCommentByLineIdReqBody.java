/*
 * Requests a page of comments for the line chosen by lineId, with page and pageSize kept as text
 * and an extra dPlineAssess value.
 */
package com.qualerel.entity.reqbodyvacation;

import java.io.Serializable;

public class GetVacationCommentByLineIdReqBody implements Serializable {

	private String lineId;
	private String page;
	private String pageSize;
	private String dPlineAssess;

	public String getLineId() {
		return lineId;
	}

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	/**
	 * The accessors keep the field's lowercase-first spelling, so bean introspection exposes the
	 * property as dPlineAssess.
	 */
	public String getdPlineAssess() {
		return dPlineAssess;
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

	public void setdPlineAssess(String dPlineAssess) {
		this.dPlineAssess = dPlineAssess;
	}

}
