/*
 * Collects twelve string fields for a line filter info request, covering city, keyword, label,
 * booking date, position, radius, resource ids and a service name; each is set and read through a
 * plain accessor with no validation, so unset fields stay null.
 */
package com.qualerel.entity.ReqBodyTravel;

public class GetLineFilterInfoReqBody {

	public String getBookingDate() {
		return bookingDate;
	}

	public String getCityId() {
		return cityId;
	}

	public String getFilterType() {
		return filterType;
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

	public String getRadius() {
		return radius;
	}

	public String getResId() {
		return resId;
	}

	public String getResTcRid() {
		return resTcRid;
	}

	public String getResTp() {
		return resTp;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setFilterType(String filterType) {
		this.filterType = filterType;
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

	public void setRadius(String radius) {
		this.radius = radius;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public void setResTcRid(String resTcRid) {
		this.resTcRid = resTcRid;
	}

	public void setResTp(String resTp) {
		this.resTp = resTp;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	private String bookingDate;
	private String cityId;
	private String filterType;
	private String keyword;
	private String labelId;
	/**
	 * lat and lon are kept as strings, so no numeric parsing or range check happens here and
	 * malformed text passes through unchanged.
	 */
	private String lat;
	private String lon;
	/**
	 * radius is likewise text, so its unit and numeric meaning are left to whatever reads this
	 * body.
	 */
	private String radius;
	private String resId;
	private String resTcRid;
	private String resTp;
	private String serviceName;

}
