/*
 * Holds the search criteria for a hotel list near a point: longitude and latitude with a range,
 * city and smallcityid, stay dates, keyword, star, chain, tag, price and room filters, sort type
 * and paging. It is a flat bag of 29 String fields, each with a getter and a setter. No setter
 * checks or converts its value, so dates, coordinates and numbers stay exactly as the caller wrote
 * them. Only cs has a default.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GetHotelListByLonlatReqBody {

	/**
	 * Unlike in GetHotelInfoReqBody, UserHKDollor has no default here and stays null unless
	 * setUserHKDollor is called. The field name is capitalised while its accessors are
	 * getUserHKDollor and setUserHKDollor.
	 */
	private String UserHKDollor;
	/**
	 * The accessors for cCode are getcCode and setcCode, which keep the lowercase first letter
	 * after get and set. Renaming them to getCCode would change the bean property name that
	 * introspection derives.
	 */
	private String cCode;
	private String cityId;
	private String comeDate;
	/**
	 * Defaults to "2", the same default as in GetHotelInfoReqBody, so a caller that does not touch
	 * it sends that value.
	 */
	private String cs = "2";
	private String ctype;
	private String estIds;
	/**
	 * filteFullRoom and fullRoom are separate string fields with no link between them in this
	 * class.
	 */
	private String filteFullRoom;
	private String fullRoom;
	/**
	 * hasRC has no default here, whereas GetHotelRoomsReqBody starts it at "1".
	 */
	private String hasRC;
	private String hotelChainId;
	/**
	 * hotelStar and hotelStarList are independent fields; setting one does not fill or clear the
	 * other, so a caller can send both.
	 */
	private String hotelStar;
	private String hotelStarList;
	private String hotelZX;
	private String isWithoutGuarantee;
	private String keyword;
	/**
	 * Coordinates are held as text and not parsed, so an empty or non-numeric latitude or
	 * longitude is accepted here.
	 */
	private String latitude;
	private String leaveDate;
	private String limitBuy;
	private String longitude;
	private String page;
	private String pageSize;
	private String priceRegion;
	private String range;
	private String smallcityid;
	private String sortType;
	private String tagId;
	private String tagName;
	private String tagtype;

	public String getCityId() {
		return this.cityId;
	}

	public String getComeDate() {
		return this.comeDate;
	}

	public String getCs() {
		return this.cs;
	}

	public String getCtype() {
		return this.ctype;
	}

	public String getEstIds() {
		return this.estIds;
	}

	public String getFilteFullRoom() {
		return this.filteFullRoom;
	}

	public String getFullRoom() {
		return this.fullRoom;
	}

	public String getHasRC() {
		return this.hasRC;
	}

	public String getHotelChainId() {
		return this.hotelChainId;
	}

	public String getHotelStar() {
		return this.hotelStar;
	}

	public String getHotelStarList() {
		return this.hotelStarList;
	}

	public String getHotelZX() {
		return this.hotelZX;
	}

	public String getIsWithoutGuarantee() {
		return this.isWithoutGuarantee;
	}

	public String getKeyword() {
		return this.keyword;
	}

	public String getLatitude() {
		return this.latitude;
	}

	public String getLeaveDate() {
		return this.leaveDate;
	}

	public String getLimitBuy() {
		return this.limitBuy;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public String getPage() {
		return this.page;
	}

	public String getPageSize() {
		return this.pageSize;
	}

	public String getPriceRegion() {
		return this.priceRegion;
	}

	public String getRange() {
		return this.range;
	}

	public String getSmallcityid() {
		return this.smallcityid;
	}

	public String getSortType() {
		return this.sortType;
	}

	public String getTagId() {
		return this.tagId;
	}

	public String getTagName() {
		return this.tagName;
	}

	public String getTagtype() {
		return this.tagtype;
	}

	public String getUserHKDollor() {
		return this.UserHKDollor;
	}
	public String getcCode() {
		return this.cCode;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setComeDate(String comeDate) {
		this.comeDate = comeDate;
	}

	public void setCs(String cs) {
		this.cs = cs;
	}

	public void setCtype(String ctype) {
		this.ctype = ctype;
	}

	public void setEstIds(String estIds) {
		this.estIds = estIds;
	}

	public void setFilteFullRoom(String filteFullRoom) {
		this.filteFullRoom = filteFullRoom;
	}

	public void setFullRoom(String fullRoom) {
		this.fullRoom = fullRoom;
	}

	public void setHasRC(String hasRC) {
		this.hasRC = hasRC;
	}

	public void setHotelChainId(String hotelChainId) {
		this.hotelChainId = hotelChainId;
	}

	public void setHotelStar(String hotelStar) {
		this.hotelStar = hotelStar;
	}

	public void setHotelStarList(String hotelStarList) {
		this.hotelStarList = hotelStarList;
	}

	public void setHotelZX(String hotelZX) {
		this.hotelZX = hotelZX;
	}

	public void setIsWithoutGuarantee(String isWithoutGuarantee) {
		this.isWithoutGuarantee = isWithoutGuarantee;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}

	public void setLimitBuy(String limitBuy) {
		this.limitBuy = limitBuy;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setPriceRegion(String priceRegion) {
		this.priceRegion = priceRegion;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public void setSmallcityid(String smallcityid) {
		this.smallcityid = smallcityid;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public void setTagtype(String tagtype) {
		this.tagtype = tagtype;
	}
	public void setUserHKDollor(String userHKDollor) {
		this.UserHKDollor = userHKDollor;
	}
	public void setcCode(String cCode) {
		this.cCode = cCode;
	}
}
