/*
 * Carries one comment submission: order and member ids, seven score fields and two free-text
 * fields, each with a plain getter and setter. Every score is kept as a string, so no range or
 * number format is enforced here. A required field that is never set simply reads as null.
 */
package com.qualerel.entity.reqbodyvacation;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM computes one from the class
 * shape. Changing the fields or non-private methods changes that value, and instances serialized
 * earlier then fail to deserialize.
 */
public class VacationSubmitCommentReqBody implements Serializable {

	/**
	 * 订单id(必填)
	 */
	private String orderId;
	/**
	 * 会员id(必填)
	 */
	private String memberId;
	/**
	 * 行程安排评分(必填)
	 */
	private String lineAssess;
	/**
	 * 餐饮评分(必填)
	 */
	private String costScore;
	/**
	 * 酒店评分(必填)
	 */
	private String hotelScore;
	/**
	 * 向导评分(必填)
	 */
	private String guideScore;
	/**
	 * 交通评分(必填)
	 */
	private String trafficScore;
	/**
	 * 总体评分(必填)
	 */
	private String travelScore;
	/**
	 * 吐槽
	 */
	private String feedback;
	/**
	 * 心得
	 */
	private String content;
	/**
	 * 卖点服务评分
	 */
	private String serviceScore;

	public String getContent() {
		return content;
	}

	public String getCostScore() {
		return costScore;
	}

	public String getFeedback() {
		return feedback;
	}

	public String getGuideScore() {
		return guideScore;
	}

	public String getHotelScore() {
		return hotelScore;
	}

	/**
	 * Of the seven score properties, only this one is named without the Score suffix. Any code
	 * that maps scores by property name must handle lineAssess separately.
	 */
	public String getLineAssess() {
		return lineAssess;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getServiceScore() {
		return serviceScore;
	}

	public String getTrafficScore() {
		return trafficScore;
	}

	public String getTravelScore() {
		return travelScore;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCostScore(String costScore) {
		this.costScore = costScore;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public void setGuideScore(String guideScore) {
		this.guideScore = guideScore;
	}

	public void setHotelScore(String hotelScore) {
		this.hotelScore = hotelScore;
	}

	public void setLineAssess(String lineAssess) {
		this.lineAssess = lineAssess;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setServiceScore(String serviceScore) {
		this.serviceScore = serviceScore;
	}

	public void setTrafficScore(String trafficScore) {
		this.trafficScore = trafficScore;
	}

	public void setTravelScore(String travelScore) {
		this.travelScore = travelScore;
	}

}
