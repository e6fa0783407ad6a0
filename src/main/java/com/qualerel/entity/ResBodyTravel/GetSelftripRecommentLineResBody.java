/*
 * Bundles recommended lines with topic and advertisement lists and paging info for one response.
 * All four fields start null and are stored and returned by reference through plain accessors. The
 * class does not implement Serializable, unlike several other response bodies here.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.Travel.TravelLineListObject;
import com.qualerel.entity.Travel.TravelZTObject;
import com.qualerel.entity.common.AdvertismentObject;

import java.util.ArrayList;

/**
 * 自由行推荐线路信息
 * 
 */
public class GetSelftripRecommentLineResBody {

	// 线路信息列表
	private ArrayList<TravelLineListObject> lineList;
	// 专题信息列表
	private ArrayList<TravelZTObject> ztList;
	// 广告信息列表
	private ArrayList<AdvertismentObject> advertismentList;
	// 分页信息
	private com.qualerel.entity.PageInfo pageInfo;

	public ArrayList<AdvertismentObject> getAdvertismentList() {
		return advertismentList;
	}

	public ArrayList<TravelLineListObject> getLineList() {
		return lineList;
	}

	/**
	 * The field is declared by qualified name, but it is the same imported PageInfo type.
	 */
	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public ArrayList<TravelZTObject> getZtList() {
		return ztList;
	}

	public void setAdvertismentList(ArrayList<AdvertismentObject> advertismentList) {
		this.advertismentList = advertismentList;
	}

	public void setLineList(ArrayList<TravelLineListObject> lineList) {
		this.lineList = lineList;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	public void setZtList(ArrayList<TravelZTObject> ztList) {
		this.ztList = ztList;
	}

}
