/*
 * Models one ticket price option for a scenic spot. It holds the valid date range, price and
 * suggested retail price, payment and pickup modes, and which visitor details booking must
 * collect. It also holds purchase limits, cashback and postage flags, a promotion list and a
 * flash-sale price list. Every scalar, including the numbers and yes/no flags, is stored as a
 * String. The two lists are held by reference: each getter and setter passes the same list object
 * through without copying it.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;
import java.util.ArrayList;

public class Ticket implements Serializable {

	/**
	 * The begin and end dates are free strings; their order and format are not checked here.
	 */
	private String beginDate;	//开始日期
	private String endDate;		//结束日期
	private String priceId;		//门票价格id
	private String typeName;	//类型名称
	private String typeId;		//类型Id
	/**
	 * The price and suggested price are strings, so any arithmetic or comparison between them
	 * needs parsing by the reader.
	 */
	private String amount;		//价格
	private String amountAdvice;//建议零售价格
	private String payMode;		//支付方式
	/**
	 * The flag fields in this class, such as this one, isWap, isPost and needEmail, hold whatever
	 * text was set. No yes/no value is enforced.
	 */
	private String isHighCashback;		//高返点
	private String realName;	//主要游客信息
	/**
	 * This field starts with an uppercase S, so setSecondName assigns it without "this"; the
	 * parameter is spelled secondName.
	 */
	private String SecondName;	//次要游客信息
	private String identiyCard;	//是否需要填写身份证号
	private String firstName;	//预订人信息
	private String priceRemark;	//门票价格描述
	/**
	 * The minimum and maximum counts are kept as strings, and nothing here checks that minTicket
	 * is not above maxTicket.
	 */
	private String minTicket;	//最小购买量
	private String maxTicket;	//最大可用量
	private String needEmail;	//是否需要填写邮箱
	private String ifTikcetOrder;	//是否团队门票
	private String isWap;		//是否支持WAP订票
	private String getTicketMode;//取票方式
	private String tagST;		//标签
	private String isPost;		//是否包邮
	private String maxCashMoney;//返现金额
	private String isCashThree;//是否三方返现
	private String wcdThemeId;//主题ID
	
	private String isCashOrder;	//是否立即返现
	/**
	 * Stays null until setSalePromoList is called, so readers must handle a missing list as well
	 * as an empty one.
	 */
	private ArrayList<SalePromo> salePromoList;	//促销列表
	private String isMemberDay;				//是否会员日
	/**
	 * Holds SecKillPriceObject entries, each with its own offer window and stock counts. It is
	 * null until set.
	 */
	private ArrayList<SecKillPriceObject> secKillPriceList;//秒杀价格对象
	
	/**
	 * Returns the stored list itself, so adding to or removing from it changes this ticket's list.
	 */
	public ArrayList<SecKillPriceObject> getSecKillPriceList() {
		return secKillPriceList;
	}
	public void setSecKillPriceList(ArrayList<SecKillPriceObject> secKillPriceList) {
		this.secKillPriceList = secKillPriceList;
	}
	public String getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getPriceId() {
		return priceId;
	}
	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getTypeId() {
		return typeId;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getAmountAdvice() {
		return amountAdvice;
	}
	public void setAmountAdvice(String amountAdvice) {
		this.amountAdvice = amountAdvice;
	}
	public String getPayMode() {
		return payMode;
	}
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public String getIsHighCashback() {
		return isHighCashback;
	}
	public void setIsHighCashback(String isHighCashback) {
		this.isHighCashback = isHighCashback;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getSecondName() {
		return SecondName;
	}
	public void setSecondName(String secondName) {
		SecondName = secondName;
	}
	public String getIdentiyCard() {
		return identiyCard;
	}
	public void setIdentiyCard(String identiyCard) {
		this.identiyCard = identiyCard;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getPriceRemark() {
		return priceRemark;
	}
	public void setPriceRemark(String priceRemark) {
		this.priceRemark = priceRemark;
	}
	public String getMinTicket() {
		return minTicket;
	}
	public void setMinTicket(String minTicket) {
		this.minTicket = minTicket;
	}
	public String getMaxTicket() {
		return maxTicket;
	}
	public void setMaxTicket(String maxTicket) {
		this.maxTicket = maxTicket;
	}
	public String getNeedEmail() {
		return needEmail;
	}
	public void setNeedEmail(String needEmail) {
		this.needEmail = needEmail;
	}
	public String getIfTikcetOrder() {
		return ifTikcetOrder;
	}
	public void setIfTikcetOrder(String ifTikcetOrder) {
		this.ifTikcetOrder = ifTikcetOrder;
	}
	public String getIsWap() {
		return isWap;
	}
	public void setIsWap(String isWap) {
		this.isWap = isWap;
	}
	/**
	 * The double "Get" comes from prefixing the field name getTicketMode with get.
	 */
	public String getGetTicketMode() {
		return getTicketMode;
	}
	public void setGetTicketMode(String getTicketMode) {
		this.getTicketMode = getTicketMode;
	}
	public String getTagST() {
		return tagST;
	}
	public void setTagST(String tagST) {
		this.tagST = tagST;
	}
	public String getIsPost() {
		return isPost;
	}
	public void setIsPost(String isPost) {
		this.isPost = isPost;
	}
	public String getWcdThemeId() {
		return wcdThemeId;
	}
	public void setWcdThemeId(String wcdThemeId) {
		this.wcdThemeId = wcdThemeId;
	}
	public String getIsCashOrder() {
		return isCashOrder;
	}
	public void setIsCashOrder(String isCashOrder) {
		this.isCashOrder = isCashOrder;
	}
	public ArrayList<SalePromo> getSalePromoList() {
		return salePromoList;
	}
	/**
	 * Keeps the caller's list object; later changes the caller makes to that list are seen through
	 * this ticket.
	 */
	public void setSalePromoList(ArrayList<SalePromo> salePromoList) {
		this.salePromoList = salePromoList;
	}
	public String getIsMemberDay() {
		return isMemberDay;
	}
	public void setIsMemberDay(String isMemberDay) {
		this.isMemberDay = isMemberDay;
	}
	public String getIsCashThree() {
		return isCashThree;
	}
	public void setIsCashThree(String isCashThree) {
		this.isCashThree = isCashThree;
	}
	public String getMaxCashMoney() {
		return maxCashMoney;
	}
	public void setMaxCashMoney(String maxCashMoney) {
		this.maxCashMoney = maxCashMoney;
	}
	
}
