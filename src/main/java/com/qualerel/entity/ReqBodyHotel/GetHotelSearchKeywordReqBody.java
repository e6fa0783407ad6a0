/*
 * Holds five String fields for a search-keyword request: cityId, ctype, smallcityid, lat and lon.
 * All start null and are stored without parsing, so the coordinates stay as text.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GetHotelSearchKeywordReqBody {

	private String cityId;
	private String ctype;
	/**
	 * These are named lat and lon here, while GetHotelListByLonlatReqBody uses latitude and
	 * longitude, so copying values between the two needs explicit mapping.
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
