/*
 * Collects the order details for a booking made outside a member account: headcounts, product and
 * price IDs, contact details, marketing IDs, and the passenger and resource lists. The constructor
 * is the only logic. It reads the app-wide login state from AppConfig and, only in the EFakeLogin
 * state, copies AppConfig.memberName into userId and AppConfig.memberId into socialType. Every
 * other field stays null until its setter is called. The two lists are kept as the very list
 * objects the caller passes in.
 */
package com.qualerel.entity.ReqBodyTravel;

import com.qualerel.entity.Travel.PassengerObject;
import com.qualerel.entity.Travel.ResourceObject;
import com.qualerel.util.AppConfig;
import com.qualerel.util.LoginState;

import java.io.Serializable;
import java.util.ArrayList;

public class NonMemberSelfTripSubmitOrderReqBody implements Serializable {
	
	//<!--成人数目-->
	private String adults;

	//<!--要预订的份数-->
	private String buyNum;
	//<!--儿童数目-->
	private String children;
	//<!--旅游产品ID，查询价格日历接口返回的line_id-->
	private String lineId;
	//<!--联系人手机号-->
	private String linkMobile;
	//<!--联系人姓名-->
	private String linkName;
	//<!--联系人性别-->
	private String linkSex;
	//推广话机器人id
	private String MarketingRelatedId;
	//推广话术模板ID（预留）
	private String MarketingTemplateId;
	//<!--是否留乘关老人-->
	private String StateCode;
	private String memberId;
	//<!--旅游团队日期价格ID-->
	private String priceId;
	private String userId;
	private String socialType;
	
	/**
	 * AppConfig is read once, at construction, so a later change to the login state or to
	 * AppConfig's member fields does not reach an existing instance. In any other login state,
	 * userId and socialType stay null.
	 */
	public NonMemberSelfTripSubmitOrderReqBody() {
		if(AppConfig.getLoginStatus()==LoginState.EFakeLogin){
			userId = AppConfig.memberName;
			socialType = AppConfig.memberId;	
		} 
	}

	//<!--乘机人列表-->
    private ArrayList<PassengerObject> passengerList;
	//<!--资源列表-->
    private ArrayList<ResourceObject> resourceList;

	public String getAdults() {
		return adults;
	}

	public String getBuyNum() {
		return buyNum;
	}

	public String getChildren() {
		return children;
	}

	public String getLineId() {
		return lineId;
	}

	public String getLinkMobile() {
		return linkMobile;
	}

	public String getLinkName() {
		return linkName;
	}

	public String getLinkSex() {
		return linkSex;
	}
	/**
	 * MarketingRelatedId, MarketingTemplateId and StateCode are declared with a capital first
	 * letter, while their accessors keep the usual getX and setX names.
	 */
	public String getMarketingRelatedId() {
		return MarketingRelatedId;
	}

	public String getMarketingTemplateId() {
		return MarketingTemplateId;
	}


	public String getMemberId() {
		return memberId;
	}

	/**
	 * Returns the same list object that was set, not a copy, so adding to or removing from the
	 * result changes this request's passengers; the result is null until setPassengerList runs.
	 */
	public ArrayList<PassengerObject> getPassengerList() {
		return passengerList;
	}

	public String getPriceId() {
		return priceId;
	}

	public ArrayList<ResourceObject> getResourceList() {
		return resourceList;
	}

	public String getSocialType() {
		return socialType;
	}

	public String getStateCode() {
		return StateCode;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * The counts adults, children and buyNum are strings, so nothing here checks that they are
	 * numbers or that they match the size of passengerList.
	 */
	public void setAdults(String adults) {
		this.adults = adults;
	}

	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}

	public void setChildren(String children) {
		this.children = children;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public void setLinkSex(String linkSex) {
		this.linkSex = linkSex;
	}
	/**
	 * The parameter's lowercase first letter makes it a different name from the capitalised field,
	 * so the bare assignment reaches the field without needing this.
	 */
	public void setMarketingRelatedId(String marketingRelatedId) {
		MarketingRelatedId = marketingRelatedId;
	}

	public void setMarketingTemplateId(String marketingTemplateId) {
		MarketingTemplateId = marketingTemplateId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/**
	 * Stores the caller's list by reference, so later edits the caller makes to that list show up
	 * in this request.
	 */
	public void setPassengerList(ArrayList<PassengerObject> passengerList) {
		this.passengerList = passengerList;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public void setResourceList(ArrayList<ResourceObject> resourceList) {
		this.resourceList = resourceList;
	}

	/**
	 * Replaces any value the constructor copied from AppConfig, and the same holds for setUserId.
	 */
	public void setSocialType(String socialType) {
		this.socialType = socialType;
	}

	public void setStateCode(String stateCode) {
		StateCode = stateCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
	
    
}
