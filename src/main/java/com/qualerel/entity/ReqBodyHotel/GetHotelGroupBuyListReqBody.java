/*
 * Filter, sort and paging fields for a group-buy list query by city, sections, chain, theme, star,
 * price range and used-time range. It implements Serializable so instances can go through Java
 * object serialization, and all thirteen fields are Strings, which are serializable too. Values
 * start null and no setter checks them.
 */
package com.qualerel.entity.ReqBodyHotel;

import java.io.Serializable;

/**
 * 团购接口
 * 
 */
public class GetHotelGroupBuyListReqBody implements Serializable {

	/**
	 * The first seven fields start with a capital letter, while their getters and setters use the
	 * usual bean names; for example, field HotelChainId pairs with getHotelChainId. Anything that
	 * reads fields directly rather than through the accessors sees the capitalised name, so rename
	 * a field and its accessors together.
	 */
	private String HotelChainId;
	private String HotelThemeId;
	/**
	 * The min and max bounds are separate strings, and nothing here checks that min is not above
	 * max. For example, MinPriceRange "500" with MaxPriceRange "100" is accepted as is.
	 */
	private String MaxPriceRange;
	private String MaxUsedTimeRange;
	private String MinPriceRange;
	private String MinUsedTimeRange;
	private String OrderRules;
	private String bizSectionId;
	private String cityId;
	private String hotelStar;
	private String page;
	private String pageSize;
	private String sectionId;

	public String getBizSectionId() {
		return this.bizSectionId;
	}

	public String getCityId() {
		return this.cityId;
	}

	public String getHotelChainId() {
		return this.HotelChainId;
	}

	public String getHotelStar() {
		return this.hotelStar;
	}

	public String getHotelThemeId() {
		return this.HotelThemeId;
	}

	public String getMaxPriceRange() {
		return this.MaxPriceRange;
	}

	public String getMaxUsedTimeRange() {
		return this.MaxUsedTimeRange;
	}

	public String getMinPriceRange() {
		return this.MinPriceRange;
	}

	public String getMinUsedTimeRange() {
		return this.MinUsedTimeRange;
	}

	public String getOrderRules() {
		return this.OrderRules;
	}

	public String getPage() {
		return this.page;
	}

	public String getPageSize() {
		return this.pageSize;
	}

	public String getSectionId() {
		return this.sectionId;
	}

	public void setBizSectionId(String bizSectionId) {
		this.bizSectionId = bizSectionId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setHotelChainId(String hotelChainId) {
		this.HotelChainId = hotelChainId;
	}

	public void setHotelStar(String hotelStar) {
		this.hotelStar = hotelStar;
	}

	public void setHotelThemeId(String hotelThemeId) {
		this.HotelThemeId = hotelThemeId;
	}

	public void setMaxPriceRange(String maxPriceRange) {
		this.MaxPriceRange = maxPriceRange;
	}

	public void setMaxUsedTimeRange(String maxUsedTimeRange) {
		this.MaxUsedTimeRange = maxUsedTimeRange;
	}

	public void setMinPriceRange(String minPriceRange) {
		this.MinPriceRange = minPriceRange;
	}

	public void setMinUsedTimeRange(String minUsedTimeRange) {
		this.MinUsedTimeRange = minUsedTimeRange;
	}

	public void setOrderRules(String orderRules) {
		this.OrderRules = orderRules;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}
}
