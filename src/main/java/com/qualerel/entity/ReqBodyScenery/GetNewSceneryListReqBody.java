/*
 * Collects the filters for a paged scenery list search: location IDs, paging, payment type, sort
 * order, theme, grade, price range and keyword, each stored as a string. The class implements
 * Serializable, so an instance can be written with standard Java serialization, and every field is
 * a String, which is itself serializable. themeId starts as an empty string rather than null, and
 * cs starts as "2".
 */
package com.qualerel.entity.ReqBodyScenery;

import java.io.Serializable;

public class GetNewSceneryListReqBody implements Serializable{
//	【查询必要条件二选一】：省份ID或者城市ID
//	getSceneryList和getNewSceneryList都需同步
	//省份ID
	private String provinceId;
	//城市ID
	private String cityId;
	//县区ID 
	private String countyId;
	//页码, 从0开始
	private String page;
	//页宽
	private String pageSize;
	//支付类型 1:在线支付 2:景区付款
	private String payType;
	//排序 1:智能排序 2:价格降序 3:人气降序 4:价格升序 5:好评最多
	private String sortType;
	//主题ID
	private String themeId="";
	//景区性质 1:国有 2:民营
	private String sceneryType;
	//景区级别0～8 设置为0会返回所有的景区
	private String gradeId;
	//是否浏览中景区0:浏览不中(只购买含有效产品的景区) 1:浏览中(可购买或可预订的景区)
	private String siftST;
	//查询日期存在否，存在为1  不存在为0
	private String isSearchByTimeNow; 
	//景区检索关键词  模糊搜索
	private String keyWord;
	//价格从.. 单位元：最小购买价格需小于此价格
	private String priceBegin;
	//价格到.. 单位元：最小购买价格需大于此价格
	private String priceEnd;
	//景区名称
	private String sceneryName;
	//cs 操作系统 1:iphone器 2:安卓 3:winphone
	private String cs="2";

	/**
	 * Prices are kept as text in yuan. Nothing here checks that priceBegin and priceEnd are
	 * numbers or that they form an ordered range, so both are passed on exactly as set.
	 */
	public String getPriceBegin() {
		return priceBegin;
	}

	public String getPriceEnd() {
		return priceEnd;
	}

	public String getIsSearchByTimeNow() {
		return isSearchByTimeNow;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public String getSiftST() {
		return siftST;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCountyId() {
		return countyId;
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

	public String getSortType() {
		return sortType;
	}

	/**
	 * Returns an empty string, not null, when no theme was set, because the field is set where it
	 * is declared; calling setThemeId(null) undoes that.
	 */
	public String getThemeId() {
		return themeId;
	}

	public String getSceneryType() {
		return sceneryType;
	}

	/**
	 * The grade is a string, and per the field note "0" asks for scenic spots of every grade, not
	 * only grade zero.
	 */
	public String getGradeId() {
		return gradeId;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setSiftST(String siftST) {
		this.siftST = siftST;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCountyId(String countyId) {
		this.countyId = countyId;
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

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public void setSceneryType(String sceneryType) {
		this.sceneryType = sceneryType;
	}

	public void setGradeId(String gradeId) {
		this.gradeId = gradeId;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public void setIsSearchByTimeNow(String isSearchByTimeNow) {
		this.isSearchByTimeNow = isSearchByTimeNow;
	}

	public void setPriceBegin(String priceBegin) {
		this.priceBegin = priceBegin;
	}

	public void setPriceEnd(String priceEnd) {
		this.priceEnd = priceEnd;
	
	}

	
}
