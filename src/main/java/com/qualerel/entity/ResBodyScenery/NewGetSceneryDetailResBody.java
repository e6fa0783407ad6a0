/*
 * Holds one scenery's detail data: location, description text, several price fields, theme
 * identifiers, a list of coordinates and a nested weather object. Each value is stored and
 * returned as given through its own accessor pair, with no defaults, so unset fields read as null.
 * Numeric-looking data such as prices, view count and latitude and longitude stay as text, so a
 * caller must parse them and handle values that do not parse.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.CoordInfoObj;
import com.qualerel.entity.Scenery.SceneryWeatherBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取景点详情
 *
 */
public class NewGetSceneryDetailResBody implements Serializable {

	private String address;
	private String brief;
	private String cityId;
	private String cityName;
	/**
	 * Kept as text, so sorting or comparing it needs parsing first; as strings, "9" sorts after
	 * "10".
	 */
	private String viewcount;
	/**
	 * Null until setCoordInfoList is called; the getter hands back the same list, so outside edits
	 * show up here.
	 */
	private ArrayList<CoordInfoObj> coordInfoList;
	private String eating;
	/**
	 * facePrice, tcPrice and ticketPrice are three independent text values; nothing here compares
	 * them or picks one as the price.
	 */
	private String facePrice;
	private String grade;
	/**
	 * Latitude and longitude are separate strings, so a caller has to parse both and deal with
	 * either one missing.
	 */
	private String latitude;
	private String longitude;
	private String needTodo;
	private String sceneryId;
	private String sceneryName;
	private String shopping;
	private String tcPrice;
	/**
	 * themeID and wcdThemeId are distinct fields, and setting one leaves the other as it was.
	 */
	private String themeID;
	private String themeName;
	private String ticketPrice;
	private String traffic;

	private String wcdThemeId;
	/**
	 * Its accessors are named getnBigReasonUrl and setnBigReasonUrl, keeping the lowercase first
	 * letter, so any tool that maps properties by accessor name sees that exact spelling.
	 */
	private String nBigReasonUrl;
	
	/**
	 * A nested object that stays null unless set, so callers must check it before reading its
	 * contents.
	 */
	private SceneryWeatherBean weatherInfo;
	
	/**
	 * Getters return stored values unchanged; none computes or formats anything.
	 */
	public String getAddress() {
		return address;
	}
	public String getBrief() {
		return brief;
	}
	public String getCityId() {
		return cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public String getViewcount() {
		return viewcount;
	}
	public ArrayList<CoordInfoObj> getCoordInfoList() {
		return coordInfoList;
	}
	public String getEating() {
		return eating;
	}
	public String getFacePrice() {
		return facePrice;
	}
	public String getGrade() {
		return grade;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getNeedTodo() {
		return needTodo;
	}
	public String getSceneryId() {
		return sceneryId;
	}
	public String getSceneryName() {
		return sceneryName;
	}
	public String getShopping() {
		return shopping;
	}
	public String getTcPrice() {
		return tcPrice;
	}
	public String getThemeID() {
		return themeID;
	}
	public String getThemeName() {
		return themeName;
	}
	public String getTicketPrice() {
		return ticketPrice;
	}
	public String getTraffic() {
		return traffic;
	}
	public String getWcdThemeId() {
		return wcdThemeId;
	}
	public SceneryWeatherBean getWeatherInfo() {
		return weatherInfo;
	}
	public String getnBigReasonUrl() {
		return nBigReasonUrl;
	}
	/**
	 * Setters overwrite without checks, so null or malformed text is stored as given.
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setViewcount(String viewcount) {
		this.viewcount = viewcount;
	}
	public void setCoordInfoList(ArrayList<CoordInfoObj> coordInfoList) {
		this.coordInfoList = coordInfoList;
	}
	public void setEating(String eating) {
		this.eating = eating;
	}
	public void setFacePrice(String facePrice) {
		this.facePrice = facePrice;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setNeedTodo(String needTodo) {
		this.needTodo = needTodo;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}
	public void setShopping(String shopping) {
		this.shopping = shopping;
	}
	public void setTcPrice(String tcPrice) {
		this.tcPrice = tcPrice;
	}
	public void setThemeID(String themeID) {
		this.themeID = themeID;
	}
	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}
	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}
	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}
	public void setWcdThemeId(String wcdThemeId) {
		this.wcdThemeId = wcdThemeId;
	}
	public void setWeatherInfo(SceneryWeatherBean weatherInfo) {
		this.weatherInfo = weatherInfo;
	}
	public void setnBigReasonUrl(String nBigReasonUrl) {
		this.nBigReasonUrl = nBigReasonUrl;
	}

}
