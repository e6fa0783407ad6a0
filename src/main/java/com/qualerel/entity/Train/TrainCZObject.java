/*
 * Wraps one page of results: the page, pageSize, totalCount and totalPage values, the zdItem rows,
 * and the site and sort lists. Every list field starts null, so callers must check each getter
 * before iterating when the object may not be fully populated.
 */
package com.qualerel.entity.Train;

import java.util.ArrayList;

public class TrainCZObject {
	/**
	 * The paging values are Strings, and nothing here checks that page lies within totalPage or
	 * that zdItem holds at most pageSize rows.
	 */
	private String page;
	private String pageSize;
	private String s;
	private ArrayList<TrainCZSiteObject> site;
	private ArrayList<TrainCZSortObject> sort;
	private String totalCount;
	private String totalPage;
	/**
	 * Getter and setter pass this list by reference, so edits made through either side affect this
	 * object.
	 */
	private ArrayList<TrainCZItemObject> zdItem;
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	public String getS() {
		return s;
	}
	public ArrayList<TrainCZSiteObject> getSite() {
		return site;
	}
	public ArrayList<TrainCZSortObject> getSort() {
		return sort;
	}
	public String getTotalCount() {
		return totalCount;
	}
	public String getTotalPage() {
		return totalPage;
	}
	public ArrayList<TrainCZItemObject> getZdItem() {
		return zdItem;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setS(String s) {
		this.s = s;
	}
	public void setSite(ArrayList<TrainCZSiteObject> site) {
		this.site = site;
	}
	public void setSort(ArrayList<TrainCZSortObject> sort) {
		this.sort = sort;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
	public void setZdItem(ArrayList<TrainCZItemObject> zdItem) {
		this.zdItem = zdItem;
	}
}
