/*
 * Holds one page of scenic-spot images with paging data, given both as four string fields and as a
 * PageInfo object; accessors store and return values unchanged.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.Scenery.ImageObject;

import java.util.ArrayList;

/**
 * [新] 获取景点图片列表 响应 Body
 */
public class GetSceneryImageListResBody {
	/**
	 * Nothing keeps these paging strings in step with pageInfo, so each is set on its own.
	 */
	private String page;
	private PageInfo pageInfo;
	private String pageSize;
	/**
	 * The only field with an initializer, so the getter returns an empty list, never null, until
	 * setSceneryImageList is called, which can replace it with null.
	 */
	private ArrayList<ImageObject> sceneryImageList = new ArrayList<ImageObject>();
	private String totalCount;
	private String totalPage;

	public String getPage() {
		return page;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public String getPageSize() {
		return pageSize;
	}

	public ArrayList<ImageObject> getSceneryImageList() {
		return sceneryImageList;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setSceneryImageList(ArrayList<ImageObject> sceneryImageList) {
		this.sceneryImageList = sceneryImageList;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

}
