/*
 * Pairs a page of line products with its paging info for serialization; the product list starts
 * empty, while pageInfo is null until set.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.TravelLineObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 手机专享列表
 * 
 */
public class GetPhoneExclusiveListResBody implements Serializable {

	// 产品列表
	private ArrayList<TravelLineObject> lineList = new ArrayList<TravelLineObject>();

	// 分页列表
	private com.qualerel.entity.PageInfo pageInfo;

	public ArrayList<TravelLineObject> getLineList() {
		return lineList;
	}

	public com.qualerel.entity.PageInfo getPageInfo() {
		return pageInfo;
	}

	/**
	 * Replaces the default empty list; passing null makes getLineList return null.
	 */
	public void setLineList(ArrayList<TravelLineObject> lineList) {
		this.lineList = lineList;
	}

	public void setPageInfo(com.qualerel.entity.PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
}
