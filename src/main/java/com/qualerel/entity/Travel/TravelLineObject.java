/*
 * Serializable holder for one travel line, carrying the same short fields as TravelLineListObject
 * plus discount, distance, mark, offer text, order count, score and toDaysSunday. Every value,
 * including the ones that look numeric, is stored and returned as a string, and the accessors do
 * no checking. Sorting, arithmetic or filtering on these values has to parse them first and decide
 * what to do with null or malformed text.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the stream identity is computed from the class shape, so any
 * field change breaks reading of objects written before it.
 */
public class TravelLineObject implements Serializable{

	private String aadv;
	private String ad;
	private String cityName;
	private String d;
	private String discount;
	private String distance;
	private String img;
	private String lId;
	private String mark;
	private String mt;
	private String offersDesc;
	/**
	 * Because the order count is text, comparing two values compares characters, so "9" sorts
	 * after "10" unless both are parsed to numbers first.
	 */
	private String ordCount;
	private String rPZ;
	private String score;
	private String st;
	private String toDaysSunday;
	public String getAadv() {
		return aadv;
	}
	public String getAd() {
		return ad;
	}
	public String getCityName() {
		return cityName;
	}
	public String getD() {
		return d;
	}
	public String getDiscount() {
		return discount;
	}
	public String getDistance() {
		return distance;
	}
	public String getImg() {
		return img;
	}
	public String getMark() {
		return mark;
	}
	public String getMt() {
		return mt;
	}
	public String getOffersDesc() {
		return offersDesc;
	}
	public String getOrdCount() {
		return ordCount;
	}
	public String getScore() {
		return score;
	}
	public String getSt() {
		return st;
	}
	public String getToDaysSunday() {
		return toDaysSunday;
	}
	/**
	 * Getter and setter names keep the lower-case first letter of lId and rPZ, as getlId and
	 * setrPZ.
	 */
	public String getlId() {
		return lId;
	}
	public String getrPZ() {
		return rPZ;
	}
	public void setAadv(String aadv) {
		this.aadv = aadv;
	}
	public void setAd(String ad) {
		this.ad = ad;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setD(String d) {
		this.d = d;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setMark(String mark) {
		this.mark = mark;
	}
	public void setMt(String mt) {
		this.mt = mt;
	}
	public void setOffersDesc(String offersDesc) {
		this.offersDesc = offersDesc;
	}
	public void setOrdCount(String ordCount) {
		this.ordCount = ordCount;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public void setSt(String st) {
		this.st = st;
	}
	public void setToDaysSunday(String toDaysSunday) {
		this.toDaysSunday = toDaysSunday;
	}
	public void setlId(String lId) {
		this.lId = lId;
	}
	public void setrPZ(String rPZ) {
		this.rPZ = rPZ;
	}
	
	
}
