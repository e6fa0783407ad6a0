package com.qualerel.train.model;

import java.io.Serializable;

/**
 * The line-list filter of the self-guided trips, a hotel filter reused: starLevel holds the price
 * choice (labels getPriceRanges, codes getScoreCodes), priceLevel the hotel-star choice (labels
 * getStarLabels, codes getStarCodes), pageSize and sortType the distance choice (labels
 * getDistanceLabels, inner and outer radius getPriceMinCodes and getPriceMaxCodes), sortKey and
 * hotelKeyword the scenery id and name, sortField the days, keyword "1" booking for today. Each
 * choice is an index into its arrays, 0 meaning no filter.
 */
public class HotelFilterOptions implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String[] priceRanges = { "不限", "100元以下", "100-300元", "300-500元", "500-1000元", "1000元以上" };
	private static final String[] scoreCodes = { "", "0-100", "100-300", "300-500", "500-1000", "1000-" };
	private static final String[] distanceLabels = { "不限", "10公里以内", "10-30公里", "30-50公里", "50公里以上" };
	private static final String[] priceMinCodes = { "", "0", "10", "30", "50" };
	private static final String[] priceMaxCodes = { "", "10", "30", "50", "" };
	private static final String[] starLabels = { "不限", "经济型", "三星级/舒适", "四星级/高档", "五星级/豪华" };
	private static final String[] starCodes = { "", "2", "3", "4", "5" };

	private int starLevel;
	private int priceLevel;
	private int pageSize;
	private int sortType;
	private String sortKey;
	private String hotelKeyword;
	private String sortField;
	private String keyword;
	private String cityId;
	private String cityName;

	public String[] getPriceRanges() {
		return priceRanges;
	}

	public String[] getScoreCodes() {
		return scoreCodes;
	}

	public String[] getDistanceLabels() {
		return distanceLabels;
	}

	public String[] getPriceMinCodes() {
		return priceMinCodes;
	}

	public String[] getPriceMaxCodes() {
		return priceMaxCodes;
	}

	public String[] getStarLabels() {
		return starLabels;
	}

	public String[] getStarCodes() {
		return starCodes;
	}

	public int getStarLevel() {
		return starLevel;
	}

	public void setStarLevel(int starLevel) {
		this.starLevel = starLevel;
	}

	public int getPriceLevel() {
		return priceLevel;
	}

	public void setPriceLevel(int priceLevel) {
		this.priceLevel = priceLevel;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public String getHotelKeyword() {
		return hotelKeyword;
	}

	public void setHotelKeyword(String hotelKeyword) {
		this.hotelKeyword = hotelKeyword;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
