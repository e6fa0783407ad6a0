/*
 * Holds the paging values, the scenery ID and the filter codes for a comment list request, all as
 * strings with plain accessors.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetNewCommentListReqBody {

	// 页面
	private String page;
	// 页宽
	private String pageSize;
	// 景区id
	private String sceneryId;
	// 排序 1:最新 2:最热 3:追评
	private String SortTypeId;
	// 标签id 1:有图 2:团队 3:个人 4:周边 5:自由行 6:亲子 7:商务
	private String TagTypeId;
	// 类型id 1:景区点评 2:图文点评 3:点评分享 4: 点评评论
	private String typeId;

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	/**
	 * The fields SortTypeId and TagTypeId begin with an upper-case letter while their accessors
	 * use the usual getX form. The setters assign them without this, which works because the
	 * parameter names differ in case.
	 */
	public String getSortTypeId() {
		return SortTypeId;
	}

	public String getTagTypeId() {
		return TagTypeId;
	}

	public String getTypeId() {
		return typeId;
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

	public void setSortTypeId(String sortTypeId) {
		SortTypeId = sortTypeId;
	}

	public void setTagTypeId(String tagTypeId) {
		TagTypeId = tagTypeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

}
