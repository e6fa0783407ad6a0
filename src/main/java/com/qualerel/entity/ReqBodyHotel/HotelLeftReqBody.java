/*
 * Gathers the booking values for a hotel stay (amount, dates, hotel, room type, policy, room count
 * and contact details) as String properties. The constructor is the only code here with logic: it
 * reads the current login status from AppConfig and, in the EFakeLogin state, pre-fills userId and
 * socialType from AppConfig's static member values. Every other field, including memberId, starts
 * null and is filled only through its setter. A later setUserId or setSocialType call replaces the
 * pre-filled values.
 */
package com.qualerel.entity.ReqBodyHotel;

import com.qualerel.util.AppConfig;
import com.qualerel.util.LoginState;

public class HotelLeftReqBody {
	private String amount;
	private String arriveHourTime;
	private String comeTime;
	private String memberId;
	private String hotelId;
	private String hotelName;
	private String isPromo;
	private String leaveTime;
	private String lastComeDate;
	private String lastLeaveDate;
	private String policyId;
	private String roomTypeId;
	private String rooms;
	private String userId;// 用户编号
	private String socialType;
	private String memberMobile;// 联系人手机号码
	private String memberName;

	/**
	 * 构造函数初始化userId的值
	 * 
	 */
	public HotelLeftReqBody() {
		// The status is read once, at construction, so an instance keeps whatever AppConfig held
		// at that moment even if the login state or member values change later; for any other
		// login state both fields stay null.
		if (AppConfig.getLoginStatus() == LoginState.EFakeLogin) {
			// EFakeLogin为游客登录，此时userId取AppConfig.memberName
			// socialType取AppConfig.memberId
			userId = AppConfig.memberName;
			// The mapping is crossed: AppConfig.memberId lands in socialType, while this object's
			// own memberId field is left untouched, so getMemberId returns null until setMemberId
			// is called.
			socialType = AppConfig.memberId;
		}
	}

	/**
	 * 
	 * @return 金额
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * 到达时间
	 * 
	 * @return
	 */
	public String getArriveHourTime() {
		return arriveHourTime;
	}

	/**
	 * 入住时间
	 * 
	 * @return
	 */
	public String getComeTime() {
		return comeTime;
	}

	/**
	 * 用户编号
	 * 
	 * @return
	 */
	public String getMemberId() {
		return memberId;
	}

	/**
	 * 酒店ID
	 * 
	 * @return
	 */
	public String getHotelId() {
		return hotelId;
	}

	/**
	 * 酒店名字
	 * 
	 * @return
	 */
	public String getHotelName() {
		return hotelName;
	}

	public String getIsPromo() {
		return isPromo;
	}

	/**
	 * 离开时间
	 * 
	 * @return
	 */
	public String getLeaveTime() {
		return leaveTime;
	}

	/**
	 * 最后入住时间
	 * 
	 * @return
	 */
	public String getLastComeDate() {
		return lastComeDate;
	}

	/**
	 * 最后离开时间
	 * 
	 * @return
	 */
	public String getLastLeaveDate() {
		return lastLeaveDate;
	}

	/**
	 * 政策编号
	 * 
	 * @return
	 */
	public String getPolicyId() {
		return policyId;
	}

	public String getRoomTypeId() {
		return roomTypeId;
	}

	/**
	 * 房间数
	 * 
	 * @return
	 */
	public String getRooms() {
		return rooms;
	}

	/**
	 * 用户编号
	 * 
	 * @return
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Returns the value pre-filled by the constructor in the EFakeLogin case, otherwise null until
	 * setSocialType is called.
	 */
	public String getSocialType() {
		return socialType;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setArriveHourTime(String arriveHourTime) {
		this.arriveHourTime = arriveHourTime;
	}

	public void setComeTime(String comeTime) {
		this.comeTime = comeTime;
	}

	public void setMemberId(String memberid) {
		this.memberId = memberid;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public void setIsPromo(String isPromo) {
		this.isPromo = isPromo;
	}

	public void setLeaveTime(String leaveTime) {
		this.leaveTime = leaveTime;
	}

	public void setLastComeDate(String lastComeDate) {
		this.lastComeDate = lastComeDate;
	}

	public void setLastLeaveDate(String lastLeaveDate) {
		this.lastLeaveDate = lastLeaveDate;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public void setRoomTypeId(String roomTypeId) {
		this.roomTypeId = roomTypeId;
	}

	public void setRooms(String rooms) {
		this.rooms = rooms;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * This overwrites any value the constructor copied from AppConfig.memberName.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * 联系人手机号码
	 * 
	 * @return
	 */
	public String getMemberMobile() {
		return memberMobile;
	}

	/**
	 * 联系人手机号码
	 * 
	 * @param memberMobile
	 */
	public void setMemberMobile(String memberMobile) {
		this.memberMobile = memberMobile;
	}

	/**
	 * This overwrites any value the constructor copied from AppConfig.memberId.
	 */
	public void setSocialType(String socialType) {
		this.socialType = socialType;
	}
}
