package com.qualerel.entity.assistant.wish;

/**
 * 获取心愿城市列表
 *
 */
public class CityInfoList {
	/**
	 * cityId and glCityId are distinct ids and must not be swapped. The four-digit form of cityId
	 * is not checked here.
	 */
	private String cityId;// 目的地城市4位Id
	private String cityName;// 目的地城市名称
	private String desKind;// 目的地分类
	private String glCityId;// 酒店搜索使用的城市Id

	/**
	 * Getters return null for any field that was never set.
	 */
	public CityInfoList() {
		super();
	}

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
	 * @return the desKind
	 */
	public String getDesKind() {
		return desKind;
	}

	/**
	 * @return the glCityId
	 */
	public String getGlCityId() {
		return glCityId;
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
	 * @param desKind
	 *            the desKind to set
	 */
	public void setDesKind(String desKind) {
		this.desKind = desKind;
	}

	/**
	 * @param glCityId
	 *            the glCityId to set
	 */
	public void setGlCityId(String glCityId) {
		this.glCityId = glCityId;
	}

}
