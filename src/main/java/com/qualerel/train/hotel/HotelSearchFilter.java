/*
 * Serializable, cloneable set of hotel search criteria that the search screens read and write
 * through getters and setters. Static name and code arrays describe the filter choices, and
 * distanceNames/distanceCodes and priceNames/priceCodes are index-aligned pairs. The second group
 * of setters stores values in existing fields instead of fields of their own, so each value comes
 * back through that field's getter.
 */
package com.qualerel.train.hotel;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 酒店搜索条件
 */
public class HotelSearchFilter implements Serializable, Cloneable {
	private static final long serialVersionUID = -2300261189267423262L;

	public static final String[] starNames = { "不限", "二星级/经济型", "三星级/舒适型",
		"四星级/高档型", "五星级/豪华型", "客栈/酒店式公寓" };

	public static final String[] serviceNames = { "不限", "宽带上网", "机场接送",
		"餐厅服务", "游泳池", "停车场", "健身室", "WIFI" };

	/**
	 * Index i of distanceNames matches index i of distanceCodes in metres: index 1 "500米内" pairs
	 * with "500", and index 0 (no limit) pairs with "0".
	 */
	public static final String[] distanceNames = {  "不限","500米内" ,"1公里内","2公里内" ,"3公里内" ,"4公里内" ,"8公里内" ,"10公里内" };
	/**
	 * Seven entries, index-aligned with priceCodes; the last label pairs with "99999".
	 */
	public static final String[] priceNames = {"不限","¥200以下","¥200-¥300", "¥300-¥400", "¥400-¥600",
			"¥600以上" ,"经济型连锁酒店"};
	public static final String[] hotelTypeCodes = { "", "1", "2", "3", "4", "5" ,"6" ,"7"};
	public static final String[] sortCodes = { "", "2", "3", "4","5","1" };
	public static final String[] distanceCodes = {  "0","500" ,"1000" ,"2000","3000" ,"4000" ,"8000" ,"10000" };
	public static final String[] priceCodes = { "","1", "2", "3", "4", "5" ,"99999"};

	private String starFilter;
	private String distanceFilter;
	private String priceFilter;
	private String serviceFilter;
	private String brandFilter;
	private String fullRoomFilter;
	private String parkFilter;

	/**
	 * Starts as "0", the first distance code. The map listeners overwrite it with a radius, and
	 * SlidingMenuClosedListener parses it with Integer.valueOf, so it must stay a plain integer
	 * string.
	 */
	private String distanceCode = distanceCodes[0];

	public String getDistanceCode() {
		return distanceCode;
	}


	/**
	 * The default sort code is "4"; map long-press searches switch it to "5".
	 */
	private String sortType = "4";
	private String typeFilter;

	private String areaName;

	private String landmark;
	private String cityName;
	private String districtName;
	/**
	 * Calendars are held by reference, and copy() leaves them shared with the original, so
	 * changing one in place changes both.
	 */
	private Calendar checkInDate, checkOutDate;
	private String bdName;
	private String sectionName;
	private String keyword;
	private String brand;

	private HotelSearchOptions searchLocation;
	private String lastKeyword;

	private String lastCity;

	public void setSearchLocation(HotelSearchOptions loc) {
		this.searchLocation = loc;
	}

	public void setDistanceCode(String distanceCode) {
		this.distanceCode = distanceCode;
	}

	public void setCheckInDate(Calendar checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCheckOutDate(Calendar checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return copy();
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public Calendar getCheckInDate() {
		return checkInDate;
	}

	public void setBdName(String bdName) {
		this.bdName = bdName;
	}

	public Calendar getCheckOutDate() {
		return checkOutDate;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public String getBdName() {
		return bdName;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getSectionName() {
		return sectionName;
	}

	public void setStarFilter(String starFilter) {
		this.starFilter = starFilter;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setDistanceFilter(String distanceFilter) {
		this.distanceFilter = distanceFilter;
	}

	public String getStarFilter() {
		return starFilter;
	}

	public void setPriceFilter(String priceFilter) {
		this.priceFilter = priceFilter;
	}

	public String getDistanceFilter() {
		return distanceFilter;
	}

	public void setServiceFilter(String serviceFilter) {
		this.serviceFilter = serviceFilter;
	}

	public String getPriceFilter() {
		return priceFilter;
	}

	public void setBrandFilter(String brandFilter) {
		this.brandFilter = brandFilter;
	}

	public String getServiceFilter() {
		return serviceFilter;
	}

	public void setFullRoomFilter(String fullRoomFilter) {
		this.fullRoomFilter = fullRoomFilter;
	}

	public String getBrandFilter() {
		return brandFilter;
	}

	public void setParkFilter(String parkFilter) {
		this.parkFilter = parkFilter;
	}

	public String getFullRoomFilter() {
		return fullRoomFilter;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getParkFilter() {
		return parkFilter;
	}

	public void setTypeFilter(String typeFilter) {
		this.typeFilter = typeFilter;
	}

	public String getSortType() {
		return sortType;
	}

	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}

	public String getTypeFilter() {
		return typeFilter;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getLastCity() {
		return lastCity;
	}

	public String getLastKeyword() {
		return lastKeyword;
	}

	public String getLandmark() {
		return landmark;
	}

	public HotelSearchOptions getSearchLocation() {
		return searchLocation;
	}

	public String getAreaName() {
		return areaName;
	}

	/**
	 * Object.clone copies every field, then searchLocation is replaced by its own clone so the
	 * copy can change it independently; strings are immutable and a null searchLocation stays
	 * null.
	 */
	protected HotelSearchFilter copy() throws CloneNotSupportedException {
		HotelSearchFilter filter = (HotelSearchFilter) super.clone();
		if (filter.searchLocation != null) {
			filter.searchLocation = (HotelSearchOptions) searchLocation.clone();
		}
		return filter;
	}

	/*
	 * The names below are the ones the deep links (UrlRouter) use; each writes the field that the
	 * search screen reads for that value (see the field comments: cityName holds the check-in
	 * date, starFilter the city id, bdName/sectionName the latitude/longitude...).
	 */
	public void setComeDate(String comeDate) {
		// The come date is stored in cityName, so getCityName returns it afterwards and
		// setCityName overwrites it.
		this.cityName = comeDate;
	}

	public void setLeaveDate(String leaveDate) {
		// The leave date shares districtName with setDistrictName and getDistrictName.
		this.districtName = leaveDate;
	}

	public void setComeCalendar(Calendar comeCalendar) {
		// Same field as setCheckInDate.
		this.checkInDate = comeCalendar;
	}

	public void setLeaveCalendar(Calendar leaveCalendar) {
		this.checkOutDate = leaveCalendar;
	}

	public void setCityId(String cityId) {
		// The city id lands in starFilter and is read back by getStarFilter.
		this.starFilter = cityId;
	}

	public void setLatitude(String latitude) {
		// Shares bdName, which the map listeners fill with decimal-degree latitude through
		// setBdName.
		this.bdName = latitude;
	}

	public void setLongitude(String longitude) {
		// Shares sectionName, which the map listeners fill with decimal-degree longitude through
		// setSectionName.
		this.sectionName = longitude;
	}

	public void setDistance(String distance) {
		// Same field as setDistanceCode.
		this.distanceCode = distance;
	}

	public void setKeyOptions(HotelSearchOptions keyOptions) {
		// Same field as setSearchLocation, so copy() also clones it.
		this.searchLocation = keyOptions;
	}

}
