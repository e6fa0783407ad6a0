/*
 * Serializable holder for one entry in a list of travel lines: a city name, an image and several
 * short-named text fields, each read and written as a string with no checks.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding,
 * removing or retyping a field stops earlier serialized instances from loading.
 */
public class TravelLineListObject implements Serializable{

	private String aadv;
	private String ad;
	private String cityName;
	private String d;
	private String img;
	private String lId;
	private String mt;
	private String rPZ;
	private String st;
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
	public String getImg() {
		return img;
	}
	public String getMt() {
		return mt;
	}
	public String getSt() {
		return st;
	}
	/**
	 * The accessors for lId and rPZ keep the field's lower-case first letter, as getlId and
	 * getrPZ, so code that builds accessor names must use this exact spelling.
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
	public void setImg(String img) {
		this.img = img;
	}
	public void setMt(String mt) {
		this.mt = mt;
	}
	public void setSt(String st) {
		this.st = st;
	}
	public void setlId(String lId) {
		this.lId = lId;
	}
	public void setrPZ(String rPZ) {
		this.rPZ = rPZ;
	}
	
	
}
