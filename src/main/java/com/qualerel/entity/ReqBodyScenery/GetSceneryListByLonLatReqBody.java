/*
 * Collects the filters for a paged scenery search around a coordinate: longitude, latitude and a
 * range in metres. It also takes the same kind of payment, theme, grade, price, keyword and sort
 * filters as a city search. Coordinates are held as strings even though the notes call them
 * doubles, so no parsing or bounds check happens here. The class implements Serializable for
 * standard Java serialization. themeId starts empty and cs starts as "2", and both can be
 * overwritten through their setters.
 */
package com.qualerel.entity.ReqBodyScenery;

import java.io.Serializable;

public class GetSceneryListByLonLatReqBody implements Serializable{
	//POST	经度 double
	private String lon;
	//POST	纬度 double
	private String lat;
	//POST	页码, 从0开始
	private String page;
	//POST	页宽
	private String pageSize;
	//POST	支付类型 1:在线支付 2:景区付款
	private String payType;
	//POST	县区ID 
	private String countyId;
	//POST	主题ID
	private String themeId ="";
	//POST	景区性质 1:国有 2:民营
	private String sceneryType;
	//POST	景区级别0~9 
	private String gradeId;
	//POST	是否浏览中景区0:浏览不中(只购买含有效产品的景区) 1:浏览中(可购买或可预订的景区)
	private String siftST;
	//POST	查询日期是否存在
	private String isSearchByTimeNow;
	//POST	景区检索关键词
	private String keyWord;
	//POST	价格从.. 单位元：最小购买价格需小于此价格
	private String priceBegin;
	//POST	价格到.. 单位元：最小购买价格需大于此价格
	private String priceEnd;
	//POST	查询坐标距景区距离最大范围 单位:米
	private String range;
	//POST	排序 1:智能排序 2:价格降序 3:人气降序 4:价格升序 5:好评最多
	private String sortType;
	//cs 操作系统 1:iphone器 2:安卓 3:winphone
	private String cs="2";
	
	public String getCountyId() {
		return countyId;
	}
	/**
	 * Returns "2", the Android code, until setCs replaces it; the other codes in the field note
	 * are 1 and 3.
	 */
	public String getCs() {
		return cs;
	}
	public String getGradeId() {
		return gradeId;
	}
	public String getIsSearchByTimeNow() {
		return isSearchByTimeNow;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public String getLat() {
		return lat;
	}
	public String getLon() {
		return lon;
	}
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	public String getPayType() {
		return payType;
	}
	/**
	 * priceBegin and priceEnd are yuan amounts kept as text and are not compared with each other.
	 */
	public String getPriceBegin() {
		return priceBegin;
	}
	public String getPriceEnd() {
		return priceEnd;
	}
	/**
	 * The range has no default here, unlike the 10000 metres of the Baidu search body, so an unset
	 * range stays null.
	 */
	public String getRange() {
		return range;
	}
	public String getSceneryType() {
		return sceneryType;
	}
	public String getSiftST() {
		return siftST;
	}
	public String getSortType() {
		return sortType;
	}
	public String getThemeId() {
		return themeId;
	}
	public void setCountyId(String countyId) {
		this.countyId = countyId;
	}
	public void setCs(String cs) {
		this.cs = cs;
	}
	public void setGradeId(String gradeId) {
		this.gradeId = gradeId;
	}
	public void setIsSearchByTimeNow(String isSearchByTimeNow) {
		this.isSearchByTimeNow = isSearchByTimeNow;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setPriceBegin(String priceBegin) {
		this.priceBegin = priceBegin;
	}
	public void setPriceEnd(String priceEnd) {
		this.priceEnd = priceEnd;
	}
	public void setRange(String range) {
		this.range = range;
	}
	public void setSceneryType(String sceneryType) {
		this.sceneryType = sceneryType;
	}
	public void setSiftST(String siftST) {
		this.siftST = siftST;
	}
	public void setSortType(String sortType) {
		this.sortType = sortType;
	}
	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}
}
