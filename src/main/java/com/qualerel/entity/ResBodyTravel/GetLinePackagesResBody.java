/*
 * Holds package details for one line: itinerary list, package and flash-sale lists, activity
 * descriptions, pricing strings, tags and a detail link. Fields are filled through setters and
 * read back unchanged, and clone gives a field-by-field copy. Only hsList and activityDetials
 * start as empty lists; every other reference field is null until set.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.HsListObject;
import com.qualerel.entity.Travel.LPackagesObject;
import com.qualerel.entity.Travel.SecKillObject;
import com.qualerel.entity.Travel.TravelActivityDetailObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 套餐列表
 * 
 */
public class GetLinePackagesResBody implements Serializable, Cloneable {

	/**
	 * 行程单信息列表
	 */
	private ArrayList<HsListObject> hsList = new ArrayList<HsListObject>();
	/**
	 * 优惠信息
	 */
	private String preferential;
	/**
	 * 特色信息
	 */
	private String features;
	/**
	 * 天数
	 */
	private String days;
	/**
	 * 标签
	 */
	private ArrayList<String> tips;
	/**
	 * Plain string with no comment; its accessors are named getlId and setlId, keeping the
	 * lowercase l.
	 */
	private String lId;
	/**
	 * 可选信息
	 */
	private String mt;
	/**
	 * 线路模块信息
	 */
	private String moduleContents;
	/**
	 * 线路套餐列表
	 */
	private ArrayList<LPackagesObject> lPackages;
	/**
	 * 线路杀手价列表
	 */
	private ArrayList<SecKillObject> kdList;

	/**
	 * Starts as an empty list, so callers may iterate it before any setter runs.
	 */
	private ArrayList<TravelActivityDetailObject> activityDetials = new ArrayList<TravelActivityDetailObject>();// 套餐活动描述

	private String sysDateTime;// 系统时间

	private String originalPrice;// 原价
	private String lowerPrice;// 返现金额
	/**
	 * Null until setPeList runs, unlike hsList and activityDetials.
	 */
	private ArrayList<String> peList;// 人员变化价格模版

	private String htmlurl;// 线路详情链接地址

	/**
	 * Object.clone makes a shallow copy, so the clone shares every list with the original; adding
	 * to hsList on one shows up on the other. Changing a field through a setter on the copy does
	 * not affect the original. CloneNotSupportedException is not thrown here because the class
	 * implements Cloneable.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public ArrayList<TravelActivityDetailObject> getActivityDetials() {
		return activityDetials;
	}

	public String getDays() {
		return days;
	}

	public String getFeatures() {
		return features;
	}

	public ArrayList<HsListObject> getHsList() {
		return hsList;
	}

	public String getHtmlurl() {
		return htmlurl;
	}

	public ArrayList<SecKillObject> getKdList() {
		return kdList;
	}

	public String getLowerPrice() {
		return lowerPrice;
	}

	public String getModuleContents() {
		return moduleContents;
	}

	public String getMt() {
		return mt;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public ArrayList<String> getPeList() {
		return peList;
	}

	public String getPreferential() {
		return preferential;
	}

	public String getSysDateTime() {
		return sysDateTime;
	}

	public ArrayList<String> getTips() {
		return tips;
	}

	public String getlId() {
		return lId;
	}

	/**
	 * Returns the stored list itself; lPackages and kdList have no default, so either may be null.
	 */
	public ArrayList<LPackagesObject> getlPackages() {
		return lPackages;
	}

	public void setActivityDetials(ArrayList<TravelActivityDetailObject> activityDetials) {
		this.activityDetials = activityDetials;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public void setFeatures(String features) {
		this.features = features;
	}

	public void setHsList(ArrayList<HsListObject> hsList) {
		this.hsList = hsList;
	}

	public void setHtmlurl(String htmlurl) {
		this.htmlurl = htmlurl;
	}

	public void setKdList(ArrayList<SecKillObject> kdList) {
		this.kdList = kdList;
	}

	public void setLowerPrice(String lowerPrice) {
		this.lowerPrice = lowerPrice;
	}

	public void setModuleContents(String moduleContents) {
		this.moduleContents = moduleContents;
	}

	public void setMt(String mt) {
		this.mt = mt;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setPeList(ArrayList<String> peList) {
		this.peList = peList;
	}

	public void setPreferential(String preferential) {
		this.preferential = preferential;
	}

	public void setSysDateTime(String sysDateTime) {
		this.sysDateTime = sysDateTime;
	}

	public void setTips(ArrayList<String> tips) {
		this.tips = tips;
	}

	public void setlId(String lId) {
		this.lId = lId;
	}

	public void setlPackages(ArrayList<LPackagesObject> lPackages) {
		this.lPackages = lPackages;
	}
}
