/*
 * Holds the data sent with one travel comment: star levels for hotel, scenery and traffic,
 * recommend and choice flags, line and traffic assessment text, a travel reason, and the member,
 * order and serial ids it belongs to. Every field starts null and is filled only through its
 * setter. No getter or setter checks, trims or parses a value, so numeric levels and yes/no flags
 * reach the reader exactly as they were set.
 */
package com.qualerel.entity.Travel;

public class TravelCommentReqBody {

	/**
	 * The field name is capitalised, but its accessors are getTrafficAssessInfo and
	 * setTrafficAssessInfo, so a tool that maps by field name and one that maps by accessor name
	 * would use different keys for it.
	 */
	private String TrafficAssessInfo;
	private String creator;
	/**
	 * Star levels are kept as text, so a caller that needs a number must parse it and handle null
	 * or non-numeric values itself.
	 */
	private String hotelStarLevel;
	private String isChooseTC;
	private String isRecommend;
	private String lineAssess;
	private String lineAssessInfo;
	private String memberId;
	private String orderId;
	private String orderSerialId;
	private String sceneryStarLevel;
	private String serviceName;

	private String trafficStarLevel;
	private String travelReason;

	public String getCreator() {
		return creator;
	}

	public String getHotelStarLevel() {
		return hotelStarLevel;
	}

	public String getIsChooseTC() {
		return isChooseTC;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public String getLineAssess() {
		return lineAssess;
	}

	public String getLineAssessInfo() {
		return lineAssessInfo;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getSceneryStarLevel() {
		return sceneryStarLevel;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getTrafficAssessInfo() {
		return TrafficAssessInfo;
	}

	public String getTrafficStarLevel() {
		return trafficStarLevel;
	}

	public String getTravelReason() {
		return travelReason;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setHotelStarLevel(String hotelStarLevel) {
		this.hotelStarLevel = hotelStarLevel;
	}

	public void setIsChooseTC(String isChooseTC) {
		this.isChooseTC = isChooseTC;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	public void setLineAssess(String lineAssess) {
		this.lineAssess = lineAssess;
	}

	public void setLineAssessInfo(String lineAssessInfo) {
		this.lineAssessInfo = lineAssessInfo;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setSceneryStarLevel(String sceneryStarLevel) {
		this.sceneryStarLevel = sceneryStarLevel;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setTrafficAssessInfo(String trafficAssessInfo) {
		// The parameter name differs from the field only in letter case, so this plain assignment
		// reaches the field without needing this.
		TrafficAssessInfo = trafficAssessInfo;
	}

	public void setTrafficStarLevel(String trafficStarLevel) {
		this.trafficStarLevel = trafficStarLevel;
	}

	public void setTravelReason(String travelReason) {
		this.travelReason = travelReason;
	}
}
