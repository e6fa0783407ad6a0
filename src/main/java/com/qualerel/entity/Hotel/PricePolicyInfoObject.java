/*
 * Describes one room price policy: its ids, amounts, booking and guarantee rules, stay and arrival
 * windows, and promotions, with one getter and setter per field. Most members are strings stored
 * exactly as given. The four that are not are present, coupon, continuous and a list of the nested
 * Promo type. Nothing here computes or cross-checks values. The class is Serializable with a fixed
 * serialVersionUID.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;
import java.util.ArrayList;

public class PricePolicyInfoObject implements Serializable {
	/** 价格策略Id**/
	private String policyId ; 
	/** 价格策略名称**/
	private String policyName ; 
	/** 政策描述**/
	private String policyRemark ; 
	/**货币代号:HKD,MOP,RMB......**/
	private String currency ; 
	/**是否保留房**/
	private String roomStatus ; 
	/**保留房数量/N代表库存**/
	private String roomStatusTotal ; 
	/**是否待确认**/
	private String roomUndetermined ; 
	/**房间待确认数量**/
	private String roomuUndeterminedTotal ; 
	/**均价，根据入住天数自动算出平均值**/
	private String avgAmount ; 
	/**是否可以预订**/
	private String isCanYuDing ; 
	/** 发票抬头说明 	  */
	private String tagST ; 
	private String bookingCode;
	/**子城市id**/
	private String factorIds;
	/**
	 * present, coupon, continuous and promoList are object references; when they are non-null,
	 * default serialization writes them too, so their classes must be Serializable or writeObject
	 * throws NotSerializableException.
	 */
	private HotelPresent present;
	private String roomBreakfast;//早餐信息
	/**
	 * promoList and promoIdStr are stored independently, and replacing the list never rebuilds the
	 * joined id string, so a caller who changes one has to set the other to match.
	 */
	private ArrayList<Promo> promoList ;// 促销对象
	/**
	 * 房间促销信息集合合并字符串
	 */
	private String promoIdStr;

	/** 房间返现差价**/
	private String rebateFloatAmount; 
	/**房间奖励金额**/
	private String roomAmountPrize; 
	/**房间建议零售价格**/
	private String roomAdviceAmount; 
	/**返现类型**/
	private String cashBackType; 
	/**是否是担保政策**/
	private String isGuarantee; 
	/**担保类型**/
	private String guaranteeType; 
	/**担保说明**/
	private String guaranteeInfo; 
	
    private HotelCoupon coupon;
    private ContinuousObject continuous;
    private String advanceDay;// 提前几天预定
    private String hkLastestbookingTime;// 提前几天几点预定
    private String lStayBegin;//入住日期
    private String lStayEnd;//离店日期
    private String lArrBegin;//到店日期
    private String lArrEnd;//到店截止日期
    private String lUsableTime;//可用时间段描述
    /**
     * surplusRooms is separate from roomStatusTotal and roomuUndeterminedTotal; no count is
     * derived from another, so a change in rooms left takes an explicit call to setSurplusRooms.
     */
    private String surplusRooms; // 剩余房间数
    private String wlOnly;

    
	/**
	 * Static reader for the constant declared near the end of the class; as a compile-time
	 * constant it can be read here even though it is declared further down, and bean introspection
	 * ignores static methods.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getAdvanceDay() {
		return advanceDay;
	}
	public String getAvgAmount() {
		return avgAmount;
	}
	public String getBookingCode() {
		return bookingCode;
	}
	public String getCashBackType() {
		return cashBackType;
	}
	public HotelCoupon getCoupon() {
		return coupon;
	}
	public String getCurrency() {
		return currency;
	}
	public String getFactorIds() {
		return factorIds;
	}
	public String getGuaranteeInfo() {
		return guaranteeInfo;
	}
	public String getGuaranteeType() {
		return guaranteeType;
	}
	public String getHkLastestbookingTime() {
		return hkLastestbookingTime;
	}
	public String getIsCanYuDing() {
		return isCanYuDing;
	}
	public String getIsGuarantee() {
		return isGuarantee;
	}
	public String getPolicyId() {
		return policyId;
	}
	public String getPolicyName() {
		return policyName;
	}
	public String getPolicyRemark() {
		return policyRemark;
	}
	public HotelPresent getPresent() {
		return present;
	}
	public String getPromoIdStr() {
		return promoIdStr;
	}
	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through the result
	 * changes this policy's promotions directly.
	 */
	public ArrayList<Promo> getPromoList() {
		return promoList;
	}
	public String getRebateFloatAmount() {
		return rebateFloatAmount;
	}
	public String getRoomAdviceAmount() {
		return roomAdviceAmount;
	}
	public String getRoomAmountPrize() {
		return roomAmountPrize;
	}
	public String getRoomBreakfast() {
		return roomBreakfast;
	}
	public String getRoomStatus() {
		return roomStatus;
	}
	public String getRoomStatusTotal() {
		return roomStatusTotal;
	}
	public String getRoomUndetermined() {
		return roomUndetermined;
	}
	public String getRoomuUndeterminedTotal() {
		return roomuUndeterminedTotal;
	}
	public String getSurplusRooms() {
		return surplusRooms;
	}
	public String getTagST() {
		return tagST;
	}
	public String getWlOnly() {
		return wlOnly;
	}
	/**
	 * These accessors keep the field's lowercase l, as in getlArrBegin, so bean introspection
	 * reports the property as lArrBegin; if they were renamed to getLArrBegin, the first two
	 * capitals would make the property LArrBegin instead.
	 */
	public String getlArrBegin() {
		return lArrBegin;
	}
	public String getlArrEnd() {
		return lArrEnd;
	}
	public String getlStayBegin() {
		return lStayBegin;
	}
	public String getlStayEnd() {
		return lStayEnd;
	}
	public String getlUsableTime() {
		return lUsableTime;
	}
	public void setAdvanceDay(String advanceDay) {
		this.advanceDay = advanceDay;
	}
	public void setAvgAmount(String avgAmount) {
		this.avgAmount = avgAmount;
	}
	public void setBookingCode(String bookingCode) {
		this.bookingCode = bookingCode;
	}
	public void setCashBackType(String cashBackType) {
		this.cashBackType = cashBackType;
	}
	public void setCoupon(HotelCoupon coupon) {
		this.coupon = coupon;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setFactorIds(String factorIds) {
		this.factorIds = factorIds;
	}
	public void setGuaranteeInfo(String guaranteeInfo) {
		this.guaranteeInfo = guaranteeInfo;
	}
	public void setGuaranteeType(String guaranteeType) {
		this.guaranteeType = guaranteeType;
	}
	public void setHkLastestbookingTime(String hkLastestbookingTime) {
		this.hkLastestbookingTime = hkLastestbookingTime;
	}
	public void setIsCanYuDing(String isCanYuDing) {
		this.isCanYuDing = isCanYuDing;
	}
	public void setIsGuarantee(String isGuarantee) {
		this.isGuarantee = isGuarantee;
	}
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}
	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}
	public void setPolicyRemark(String policyRemark) {
		this.policyRemark = policyRemark;
	}
	public void setPresent(HotelPresent present) {
		this.present = present;
	}
	public void setPromoIdStr(String promoIdStr) {
		this.promoIdStr = promoIdStr;
	}
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here; passing null makes getPromoList return null.
	 */
	public void setPromoList(ArrayList<Promo> promoList) {
		this.promoList = promoList;
	}
	public void setRebateFloatAmount(String rebateFloatAmount) {
		this.rebateFloatAmount = rebateFloatAmount;
	}
	public void setRoomAdviceAmount(String roomAdviceAmount) {
		this.roomAdviceAmount = roomAdviceAmount;
	}
	public void setRoomAmountPrize(String roomAmountPrize) {
		this.roomAmountPrize = roomAmountPrize;
	}
	public void setRoomBreakfast(String roomBreakfast) {
		this.roomBreakfast = roomBreakfast;
	}
	public void setRoomStatus(String roomStatus) {
		this.roomStatus = roomStatus;
	}
	public void setRoomStatusTotal(String roomStatusTotal) {
		this.roomStatusTotal = roomStatusTotal;
	}
	public void setRoomUndetermined(String roomUndetermined) {
		this.roomUndetermined = roomUndetermined;
	}
	public void setRoomuUndeterminedTotal(String roomuUndeterminedTotal) {
		this.roomuUndeterminedTotal = roomuUndeterminedTotal;
	}
	public void setSurplusRooms(String surplusRooms) {
		this.surplusRooms = surplusRooms;
	}
	public void setTagST(String tagST) {
		this.tagST = tagST;
	}
	public void setWlOnly(String wlOnly) {
		this.wlOnly = wlOnly;
	}
	public void setlArrBegin(String lArrBegin) {
		this.lArrBegin = lArrBegin;
	}
	public void setlArrEnd(String lArrEnd) {
		this.lArrEnd = lArrEnd;
	}
	public void setlStayBegin(String lStayBegin) {
		this.lStayBegin = lStayBegin;
	}
	public void setlStayEnd(String lStayEnd) {
		this.lStayEnd = lStayEnd;
	}
	public void setlUsableTime(String lUsableTime) {
		this.lUsableTime = lUsableTime;
	}
	
	/**
	 * Fixes the serialization identity; changing this value makes instances serialized before the
	 * change fail to read back, throwing InvalidClassException.
	 */
	private static final long serialVersionUID = -1086261108942546090L;

	/**
	 * One promotion of a price policy.
	 */
	public static class Promo implements Serializable
	{
		/**
		 * Promo's rebateFloatAmount shares its name with the policy-level field but is a separate
		 * value, and neither is copied into the other.
		 */
		private String promoId;
		private String rebateAmount;
		private String rebateFloatAmount;
		private String canYuDing;

		/**
		 * Promo declares getters only, so its four fields can't be assigned through its methods;
		 * as a static nested class it holds no reference to an enclosing policy.
		 */
		public String getPromoId() {
			return promoId;
		}
		public String getRebateAmount() {
			return rebateAmount;
		}
		public String getRebateFloatAmount() {
			return rebateFloatAmount;
		}
		public String getCanYuDing() {
			return canYuDing;
		}
	}
}
