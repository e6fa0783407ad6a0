/*
 * Holds the stay details used to ask for a hotel booking policy: arrival and leaving dates,
 * arrival time fields, policy, room type and room count. All seven values are Strings that start
 * null, so dates, times and roomNum are not parsed or range-checked here.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GetHotelBookingPolicyReqBody {

	private String comeDate;
	/**
	 * comeTime and comeTimeW are separate fields with independent setters, and setting one does
	 * not fill the other.
	 */
	private String comeTime;
	private String comeTimeW;
	private String leaveDate;
	private String policyId;
	private String roomNum;
	private String roomTypeId;

	public String getComeDate() {
		return this.comeDate;
	}

	public String getComeTime() {
		return this.comeTime;
	}

	public String getComeTimeW() {
		return this.comeTimeW;
	}

	public String getLeaveDate() {
		return this.leaveDate;
	}

	public String getPolicyId() {
		return this.policyId;
	}

	public String getRoomNum() {
		return this.roomNum;
	}

	public String getRoomTypeId() {
		return this.roomTypeId;
	}

	public void setComeDate(String comeDate) {
		this.comeDate = comeDate;
	}

	public void setComeTime(String comeTime) {
		this.comeTime = comeTime;
	}

	public void setComeTimeW(String comeTimeW) {
		this.comeTimeW = comeTimeW;
	}

	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}

	public void setRoomTypeId(String roomTypeId) {
		this.roomTypeId = roomTypeId;
	}
}
