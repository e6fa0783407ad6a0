/*
 * Serializable holder for one zt item: ztId, ztTitle, tag, kw, two image strings and a cId/cName
 * pair, all stored and returned without checks.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class TravelZTObject implements Serializable{

	private String bqImg;
	private String gqImg;
	private String kw;
	private String tag;
	private String ztId;
	private String ztTitle;
	private String cId;
	private String cName;
	
	public String getBqImg() {
		return bqImg;
	}

	public String getGqImg() {
		return gqImg;
	}

	public String getKw() {
		return kw;
	}

	public String getTag() {
		return tag;
	}

	public String getZtId() {
		return ztId;
	}

	public String getZtTitle() {
		return ztTitle;
	}

	

	/**
	 * These accessors keep the field's lower-case first letter, as getcId and getcName, so code
	 * that looks them up by name must use that spelling.
	 */
	public String getcId() {
		return cId;
	}

	public String getcName() {
		return cName;
	}

	public void setBqImg(String bqImg) {
		this.bqImg = bqImg;
	}

	public void setGqImg(String gqImg) {
		this.gqImg = gqImg;
	}

	public void setKw(String kw) {
		this.kw = kw;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setZtId(String ztId) {
		this.ztId = ztId;
	}

	public void setZtTitle(String ztTitle) {
		this.ztTitle = ztTitle;
	}

	public void setcId(String cId) {
		this.cId = cId;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	
}
