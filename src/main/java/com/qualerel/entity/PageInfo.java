package com.qualerel.entity;

/**
 * The paging block of list replies ("pageInfo"): current page, page size, page count and item
 * count, all as strings.
 */
public class PageInfo {
	private String page;
	private String pageSize;
	private String totalPage;
	private String totalCount;

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
}
