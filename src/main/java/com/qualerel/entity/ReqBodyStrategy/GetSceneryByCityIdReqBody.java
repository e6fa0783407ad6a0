/*
 * Collects eight string fields for a scenery query by city, each exposed through a getter and
 * setter that copy the reference without validation or conversion.
 */
package com.qualerel.entity.ReqBodyStrategy;

/*
 * Description:景点列表查询getSceneryByCityId请求体
 */
public class GetSceneryByCityIdReqBody {

	public String getDesitemId() {
		return desitemId;
	}

	public String getDesitemkind() {
		return desitemkind;
	}

	public String getGrade() {
		return grade;
	}

	public String getIfCanBook() {
		return ifCanBook;
	}

	public String getKeyword() {
		return keyword;
	}
	
	/**
	 * The page number is held as a string, so any numeric parsing or range check has to happen
	 * wherever this body is read.
	 */
	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getSortType() {
		return sortType;
	}

	public void setDesitemId(String desitemId) {
		this.desitemId = desitemId;
	}

	public void setDesitemkind(String desitemkind) {
		this.desitemkind = desitemkind;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setIfCanBook(String ifCanBook) {
		this.ifCanBook = ifCanBook;
	}

		
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	/**
	 * All eight fields stay null until their setter runs.
	 */
	private String desitemId;
	private String desitemkind;
	private String grade;
	private String ifCanBook;
	private String keyword;
	private String page;
	private String pageSize;
	private String sortType;

}
