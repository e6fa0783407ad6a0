/*
 * Serializable holder for one sec-kill item, with an image, a score, an id and several short-named
 * text fields, all strings that are stored and returned without checks.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class TravelSecKillObject implements Serializable{

	private String aadv;
	private String ad;
	private String d;
	private String img;
	private String lId;
	private String mt;
	/**
	 * The score is a string, so ranking items by it needs parsing, or "10" would compare lower
	 * than "9" as text.
	 */
	private String score;
	private String st;
	public String getAadv() {
		return aadv;
	}
	public String getAd() {
		return ad;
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
	public String getScore() {
		return score;
	}
	public String getSt() {
		return st;
	}
	/**
	 * The accessor keeps the field's lower-case first letter, as getlId and setlId.
	 */
	public String getlId() {
		return lId;
	}
	public void setAadv(String aadv) {
		this.aadv = aadv;
	}
	public void setAd(String ad) {
		this.ad = ad;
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
	public void setScore(String score) {
		this.score = score;
	}
	public void setSt(String st) {
		this.st = st;
	}
	public void setlId(String lId) {
		this.lId = lId;
	}
	
	
}
