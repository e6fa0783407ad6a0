/*
 * Bundles an order's ids and type, dates, contact numbers, amount and product name with a long set
 * of search fields (codes, prices, distance, sort, page, region, provider, stars) in one
 * serializable bean. Every field is independent: no setter checks or touches another, so a screen
 * can fill only what it uses and leave the rest null, or false for the two flags. Numbers such as
 * the amount, prices, distance and page index are stored as text and must be parsed by whoever
 * reads them.
 */
package com.qualerel.train.model;

import java.io.Serializable;

/**
 * An order handed from a booking screen to its payment and result screens (each product fills the fields it needs).
 */
public class QueryCondition implements Serializable {
	/**
	 * Two text codes kept as strings to match the string-typed fields; compare them with equals,
	 * not ==, since field values may be strings built at run time.
	 */
	public static final String CODE_1 = "1";
	public static final String CODE_2 = "2";
	/**
	 * Holds the same "scenery" text as RepeatOrderCondition.ORDER_TYPE_SCENERY, so an orderType
	 * checked against either constant matches both.
	 */
	public static final String ORDER_TYPE_SCENERY = "scenery";

	private String orderId;
	private String serialId;
	/**
	 * Free text, not limited to ORDER_TYPE_SCENERY; no setter here checks the value.
	 */
	private String orderType;
	private String date;
	/**
	 * mobile and bookMobile are two separate numbers; setting one never fills the other.
	 */
	private String mobile;
	private String bookMobile;
	/**
	 * A string, so "12.50" and "12.5" are different values here: equality checks on the amount
	 * compare the text, not the sum.
	 */
	private String amount;
	private String productName;
	private String travelDate;
	private String priceDate;
	private String tickets;
	private String airline;
	private String cabin;
	private String brand;
	private String destCode;
	private String distance;
	/**
	 * maxPrice and minPrice are independent strings; nothing keeps the minimum at or below the
	 * maximum.
	 */
	private String maxPrice;
	private String minPrice;
	private String originCode;
	/**
	 * Kept as text, so paging forward means parsing, adding one and storing the string back.
	 */
	private String pageIndex;
	private String priceLevel;
	private String region;
	private String remark;
	/**
	 * Set apart from travelDate; the class holds no rule that it falls after it.
	 */
	private String returnDate;
	/**
	 * sortField and sortOrder are separate strings, set and read independently.
	 */
	private String sortField;
	private String sortOrder;
	private String provider;
	private String stars;
	private String qrNumber;
	private String successTip;
	private String wcdThemeId;
	private String isYiYuan;
	/**
	 * Both flags default to false until a setter is called.
	 */
	private boolean includeTransfers;
	private boolean onlinePay;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getSerialId() {
		return serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getBookMobile() {
		return bookMobile;
	}

	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	public String getPriceDate() {
		return priceDate;
	}

	public void setPriceDate(String priceDate) {
		this.priceDate = priceDate;
	}

	public String getTickets() {
		return tickets;
	}

	public void setTickets(String tickets) {
		this.tickets = tickets;
	}

	public String getAirline() {
		return airline;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getDestCode() {
		return destCode;
	}

	public void setDestCode(String destCode) {
		this.destCode = destCode;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public String getOriginCode() {
		return originCode;
	}

	public void setOriginCode(String originCode) {
		this.originCode = originCode;
	}

	public String getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getPriceLevel() {
		return priceLevel;
	}

	public void setPriceLevel(String priceLevel) {
		this.priceLevel = priceLevel;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getStars() {
		return stars;
	}

	public void setStars(String stars) {
		this.stars = stars;
	}

	public String getQrNumber() {
		return qrNumber;
	}

	public void setQrNumber(String qrNumber) {
		this.qrNumber = qrNumber;
	}

	public String getSuccessTip() {
		return successTip;
	}

	public void setSuccessTip(String successTip) {
		this.successTip = successTip;
	}

	public String getWcdThemeId() {
		return wcdThemeId;
	}

	public void setWcdThemeId(String wcdThemeId) {
		this.wcdThemeId = wcdThemeId;
	}

	public String getIsYiYuan() {
		return isYiYuan;
	}

	public void setIsYiYuan(String isYiYuan) {
		this.isYiYuan = isYiYuan;
	}

	public boolean isIncludeTransfers() {
		return includeTransfers;
	}

	public void setIncludeTransfers(boolean includeTransfers) {
		this.includeTransfers = includeTransfers;
	}

	public boolean isOnlinePay() {
		return onlinePay;
	}

	public void setOnlinePay(boolean onlinePay) {
		this.onlinePay = onlinePay;
	}
}
