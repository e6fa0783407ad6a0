/*
 * Holds nineteen string fields for a paged line list request, from city, province and keyword
 * filters to position, price, stay and sort options; every getter returns its field and every
 * setter overwrites it without checks.
 */
package com.qualerel.entity.ReqBodyTravel;

public class GetLineListReqBody {

	public String getBookToday() {
		return BookToday;
	}

	public String getBookingDate() {
		return bookingDate;
	}

	public String getCityId() {
		return cityId;
	}

	public String getDurationOfStay() {
		return durationOfStay;
	}

	public String getHotelStarList() {
		return hotelStarList;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getLabelId() {
		return labelId;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public String getLradius() {
		return lradius;
	}

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getPriceRegion() {
		return priceRegion;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public String getRadius() {
		return radius;
	}

	public String getResId() {
		return resId;
	}

	public String getResTcRid() {
		return ResTcRid;
	}

	public String getResTp() {
		return ResTp;
	}

	public String getSortType() {
		return sortType;
	}

	/**
	 * The field BookToday starts with a capital letter, so the setter can assign it without this,
	 * because the parameter bookToday does not shadow it; the accessor names give the bean
	 * property bookToday, while mapping by field name would see BookToday.
	 */
	public void setBookToday(String bookToday) {
		BookToday = bookToday;
	}

	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setDurationOfStay(String durationOfStay) {
		this.durationOfStay = durationOfStay;
	}

	public void setHotelStarList(String hotelStarList) {
		this.hotelStarList = hotelStarList;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setLradius(String lradius) {
		this.lradius = lradius;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setPriceRegion(String priceRegion) {
		this.priceRegion = priceRegion;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setRadius(String radius) {
		this.radius = radius;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	/**
	 * ResTcRid and ResTp also start with capitals, so these setters assign them without this;
	 * renaming either field means updating both its getter and its setter.
	 */
	public void setResTcRid(String resTcRid) {
		ResTcRid = resTcRid;
	}

	public void setResTp(String resTp) {
		ResTp = resTp;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	private String BookToday;
	private String bookingDate;
	private String cityId;
	private String durationOfStay;
	private String hotelStarList;
	private String keyword;
	private String labelId;
	private String lat;
	private String lon;
	/**
	 * lradius sits beside radius as a separate string field; the two are stored independently and
	 * nothing here keeps them consistent.
	 */
	private String lradius;
	/**
	 * page and pageSize are text, so a caller passes values such as "1" and "20", and no numeric
	 * check happens here.
	 */
	private String page;
	private String pageSize;
	private String priceRegion;
	private String provinceId;
	private String radius;
	private String resId;
	private String ResTcRid;
	private String ResTp;
	private String sortType;

}
