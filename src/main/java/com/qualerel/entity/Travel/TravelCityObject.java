/*
 * Mutable city entry of five strings, cName, cId, title, pinyin and py, all null until set.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class TravelCityObject implements Serializable {
	private String cName;
	private String cId;
	private String title;
	/**
	 * pinyin and py are separate fields with no link enforced between them; setting one leaves the
	 * other unchanged.
	 */
	private String pinyin;
	private String py;

	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	public String getcId() {
		return cId;
	}

	public void setcId(String cId) {
		this.cId = cId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getPy() {
		return py;
	}

	public void setPy(String py) {
		this.py = py;
	}
}
