/*
 * Wraps one page of travel lines with its paging info, city id, head count and range-order flag,
 * all set and read through accessors with no checks.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.Travel.TravelLineObject;

import java.util.ArrayList;

/**
 * 套餐列表
 * 
 */
public class GetLineListResBody {

	/**
	 * Null until setLineList runs.
	 */
	private ArrayList<TravelLineObject> lineList;// 线路列表

	private String rangEnable;// 区间下单支持判断
	// 成人数量
	private String peCount;
	private String cityId;
	/**
	 * Declared with the qualified name, but it is the same type as the imported PageInfo used by
	 * the accessors.
	 */
	private com.qualerel.entity.PageInfo pageInfo;

	public String getCityId() {
		return cityId;
	}

	public ArrayList<TravelLineObject> getLineList() {
		return lineList;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public String getPeCount() {
		return peCount;
	}

	public String getRangEnable() {
		return rangEnable;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setLineList(ArrayList<TravelLineObject> lineList) {
		this.lineList = lineList;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	public void setPeCount(String peCount) {
		this.peCount = peCount;
	}

	public void setRangEnable(String rangEnable) {
		this.rangEnable = rangEnable;
	}
}
