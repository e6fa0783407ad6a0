/*
 * Holds the order details for a member's trip booking: adult, child and booking counts, product
 * and price IDs, contact name, mobile and sex, the state code, marketing IDs, member ID, and the
 * passenger and resource lists. It matches NonMemberSelfTripSubmitOrderReqBody except that it has
 * no constructor logic and no userId or socialType. Every field therefore stays null until its
 * setter runs.
 */
package com.qualerel.entity.ReqBodyTravel;

import com.qualerel.entity.Travel.PassengerObject;
import com.qualerel.entity.Travel.ResourceObject;

import java.io.Serializable;
import java.util.ArrayList;

public class SelfTripSubmitOrderReqBody implements Serializable {
	
	//<!--成人数目-->
	private String adults;

	//<!--要预订的份数-->
	private String buyNum;
	//<!--儿童数目-->
	private String children;
	//<!--是否留乘关老人-->
	private String StateCode;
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
	private String memberId;
	//<!--旅游团队日期价格ID-->
	private String priceId;

	//<!--乘机人列表-->
    private ArrayList<PassengerObject> passengerList;
	//<!--资源列表-->
    private ArrayList<ResourceObject> resourceList;

	/**
	 * The counts are strings, so nothing here ties adults plus children, for example "2" and "1",
	 * to the three entries that passengerList would then be expected to hold.
	 */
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
	 * Returns the list reference stored by setPassengerList, so edits made through the result
	 * change this request.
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

	public String getStateCode() {
		return StateCode;
	}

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
	 * Keeps the caller's list object itself, so later changes to it by the caller are seen here
	 * too.
	 */
	public void setPassengerList(ArrayList<PassengerObject> passengerList) {
		this.passengerList = passengerList;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	/**
	 * The resource list is held by reference in the same way as the passenger list.
	 */
	public void setResourceList(ArrayList<ResourceObject> resourceList) {
		this.resourceList = resourceList;
	}

	/**
	 * The field is capitalised and the parameter is not, so the assignment needs no this.
	 */
	public void setStateCode(String stateCode) {
		StateCode = stateCode;
	}
    
    

}
