/*
 * Request for a hotel's room types over a stay, with optional policy, room type, promotion, image
 * type and paging filters. All twelve fields are Strings, and only hasRC starts with a value.
 */
package com.qualerel.entity.ReqBodyHotel;

/**
 * 获取酒店房型
 * 
 */
public class GetHotelRoomsReqBody {

	/**
	 * The field is PageSize with a capital P, unlike page, while its accessors are getPageSize and
	 * setPageSize, so rename the field and its accessors together.
	 */
	private String PageSize;
	private String comeDate;
	/**
	 * Starts as "1", so requests carry it unless setHasRC overwrites it, including with null.
	 */
	private String hasRC = "1";
	private String hotelId;
	private String imgType;
	private String leaveDate;
	private String memberId;
	private String page;
	private String policyId;
	private String roomPromo;
	private String roomTypeId;
	/**
	 * Here the field is lowercase userHKDollor with no default, whereas GetHotelInfoReqBody names
	 * it UserHKDollor and starts it at "1". The accessor names are the same in both classes.
	 */
	private String userHKDollor;

	public String getComeDate() {
		return this.comeDate;
	}

	public String getHasRC() {
		return this.hasRC;
	}

	public String getHotelId() {
		return this.hotelId;
	}

	public String getImgType() {
		return this.imgType;
	}

	public String getLeaveDate() {
		return this.leaveDate;
	}

	public String getMemberId() {
		return this.memberId;
	}

	public String getPage() {
		return this.page;
	}

	public String getPageSize() {
		return this.PageSize;
	}

	public String getPolicyId() {
		return this.policyId;
	}

	public String getRoomPromo() {
		return this.roomPromo;
	}

	public String getRoomTypeId() {
		return this.roomTypeId;
	}

	public String getUserHKDollor() {
		return this.userHKDollor;
	}

	public void setComeDate(String comeDate) {
		this.comeDate = comeDate;
	}

	public void setHasRC(String hasRC) {
		this.hasRC = hasRC;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public void setImgType(String imgType) {
		this.imgType = imgType;
	}

	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.PageSize = pageSize;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public void setRoomPromo(String roomPromo) {
		this.roomPromo = roomPromo;
	}

	public void setRoomTypeId(String roomTypeId) {
		this.roomTypeId = roomTypeId;
	}

	public void setUserHKDollor(String userHKDollor) {
		this.userHKDollor = userHKDollor;
	}
}
