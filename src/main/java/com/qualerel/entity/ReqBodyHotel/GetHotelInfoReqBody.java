/*
 * Request for one hotel's details, in which two of the three fields carry defaults.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GetHotelInfoReqBody {

	/**
	 * cs starts as "2" and UserHKDollor as "1", so only hotelId has to be set; the setters can
	 * overwrite either default or set it to null.
	 */
	private String cs = "2";
	private String hotelId;
	private String UserHKDollor = "1"; 
	public String getCs() {
		return this.cs;
	}

	public String getHotelId() {
		return this.hotelId;
	}
	public String getUserHKDollor() {
		return this.UserHKDollor;
	}
	public void setCs(String cs) {
		this.cs = cs;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}
	
	public void setUserHKDollor(String userHKDollor) {
		this.UserHKDollor = userHKDollor;
	}
}
