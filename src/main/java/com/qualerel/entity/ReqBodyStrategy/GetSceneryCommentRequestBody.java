/*
 * Holds the id, kind and paging values for a scenery comment request through plain accessors with
 * no validation.
 */
package com.qualerel.entity.ReqBodyStrategy;

/*
 * Description:景点点评请求体
 */
public class GetSceneryCommentRequestBody {

	public String getDesitemId() {
		return desitemId;
	}

	public String getDesitemkind() {
		return desitemkind;
	}

	public int getPage() {
		return page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setDesitemId(String desitemId) {
		this.desitemId = desitemId;
	}

	public void setDesitemkind(String desitemkind) {
		this.desitemkind = desitemkind;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	private String desitemId;
	private String desitemkind;
	/**
	 * Unlike the string ids, page and pageSize are ints, so an unset value reads back as 0 rather
	 * than null.
	 */
	private int page;
	private int pageSize;
}
