/*
 * Has the same five fields as GetHotelSearchKeywordReqBody plus hotelsearchKeywordTypeId; all six
 * are Strings that start null.
 */
package com.qualerel.entity.ReqBodyHotel;

/**
 * 酒店搜索类型
 */
public class GetHotelSearchTypeReqBody {

	private String cityId;
	private String ctype;
	/**
	 * The name has a lowercase s after hotel, and the getter and setter keep that spelling, so
	 * callers must use getHotelsearchKeywordTypeId exactly.
	 */
	private String hotelsearchKeywordTypeId;
	/**
	 * Coordinates stay as text with no range check, so a value such as "200" for lat is stored as
	 * given.
	 */
	private String lat;
	private String lon;
	private String smallcityid;

	public String getCityId() {
		return this.cityId;
	}

	public String getCtype() {
		return this.ctype;
	}

	public String getHotelsearchKeywordTypeId() {
		return this.hotelsearchKeywordTypeId;
	}

	public String getLat() {
		return this.lat;
	}

	public String getLon() {
		return this.lon;
	}

	public String getSmallcityid() {
		return this.smallcityid;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCtype(String ctype) {
		this.ctype = ctype;
	}

	public void setHotelsearchKeywordTypeId(String hotelsearchKeywordTypeId) {
		this.hotelsearchKeywordTypeId = hotelsearchKeywordTypeId;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setSmallcityid(String smallcityid) {
		this.smallcityid = smallcityid;
	}
}
