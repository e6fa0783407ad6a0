package com.qualerel.entity.assistant.wish;

import java.io.Serializable;

/***
 * 心愿单具体对象 cityName;//城市Name cityId;//城市ID createDate;//创建时间
 * num;//心愿单当前孵化进度 desKind;//目的地类型
 * 
 */
public class RequireList implements Serializable{
	/**
	 * One wish entry. Every field is text that stays null until set.
	 */
	private String cityName;
	private String cityId;
	/**
	 * createDate is kept as received text. This class parses no date and fixes no format.
	 */
	private String createDate;
	/**
	 * num, the hatching progress, is a number held as text. Parse it before any arithmetic or
	 * ordering.
	 */
	private String num;
	private String desKind;

	/**
	 * @return the cityId
	 */
	public String getCityId() {
		return cityId;
	}

	/**
	 * @return the cityName
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * @return the createDate
	 */
	public String getCreateDate() {
		return createDate;
	}

	/**
	 * @return the desKind
	 */
	public String getDesKind() {
		return desKind;
	}

	/**
	 * @return the num
	 */
	public String getNum() {
		return num;
	}

	/**
	 * @param cityId
	 *            the cityId to set
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * @param cityName
	 *            the cityName to set
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * @param createDate
	 *            the createDate to set
	 */
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * @param desKind
	 *            the desKind to set
	 */
	public void setDesKind(String desKind) {
		this.desKind = desKind;
	}

	/**
	 * @param num
	 *            the num to set
	 */
	public void setNum(String num) {
		this.num = num;
	}

}
