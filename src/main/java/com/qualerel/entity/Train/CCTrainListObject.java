/*
 * Describes one train service as String summary values plus an ordered ccItem list of CCItemObject
 * entries for its stops. No field is parsed or validated. The totals for price, mileage and run
 * time are stored as given rather than computed from the entries, so nothing keeps them consistent
 * with the list. Because the class is Serializable, every element of ccItem must be Serializable
 * too, which CCItemObject is.
 */
package com.qualerel.entity.Train;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so any field change alters the derived one and breaks reading
 * older serialized instances.
 */
public class CCTrainListObject implements Serializable {
	private String beginPlace;
	private String beginPlaceId;
	private String beginPlacePY;
	private String beginTime;
	/**
	 * Starts as an empty list, so getCcItem on a fresh object returns a list rather than null;
	 * setCcItem can still replace it with null.
	 */
	private ArrayList<CCItemObject> ccItem =new ArrayList<CCItemObject>();
	private String endPlace;
	private String endPlaceId;
	private String endPlacePY;
	private String endTime;
	private String no;
	private String siteCount;
	private String sort;
	private String totalMile;
	private String totalPrice;
	private String totalRunTime;
	public String getBeginPlace() {
		return beginPlace;
	}
	public String getBeginPlaceId() {
		return beginPlaceId;
	}
	public String getBeginPlacePY() {
		return beginPlacePY;
	}
	public String getBeginTime() {
		return beginTime;
	}
	/**
	 * Returns the stored list itself, so a caller that adds or removes entries changes this
	 * object.
	 */
	public ArrayList<CCItemObject> getCcItem() {
		return ccItem;
	}
	public String getEndPlace() {
		return endPlace;
	}
	public String getEndPlaceId() {
		return endPlaceId;
	}
	public String getEndPlacePY() {
		return endPlacePY;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getNo() {
		return no;
	}
	public String getSiteCount() {
		return siteCount;
	}
	public String getSort() {
		return sort;
	}
	public String getTotalMile() {
		return totalMile;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public String getTotalRunTime() {
		return totalRunTime;
	}
	public void setBeginPlace(String beginPlace) {
		this.beginPlace = beginPlace;
	}
	public void setBeginPlaceId(String beginPlaceId) {
		this.beginPlaceId = beginPlaceId;
	}
	public void setBeginPlacePY(String beginPlacePY) {
		this.beginPlacePY = beginPlacePY;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	/**
	 * Keeps the caller's list by reference without copying, so later changes to that list show up
	 * here.
	 */
	public void setCcItem(ArrayList<CCItemObject> ccItem) {
		this.ccItem = ccItem;
	}
	public void setEndPlace(String endPlace) {
		this.endPlace = endPlace;
	}
	public void setEndPlaceId(String endPlaceId) {
		this.endPlaceId = endPlaceId;
	}
	public void setEndPlacePY(String endPlacePY) {
		this.endPlacePY = endPlacePY;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public void setSiteCount(String siteCount) {
		this.siteCount = siteCount;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public void setTotalMile(String totalMile) {
		this.totalMile = totalMile;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public void setTotalRunTime(String totalRunTime) {
		this.totalRunTime = totalRunTime;
	}
	
}
