/*
 * Holds string values plus a list of StrategyDetilTouristGuideResBody entries, each with a plain
 * getter and setter, and all fields start null. The list is declared as List rather than
 * ArrayList, so setTouristGuideList accepts any List implementation. getTouristGuideList returns
 * the stored reference.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.vacation.StrategyDetilTouristGuideResBody;

import java.util.List;

/**
 * 攻略主题详情
 */
public class GetStrategyDetilResBody {
	
	/**
	 * The people counts are kept as Strings, so comparing or adding them needs parsing first.
	 */
	private String desGone;  //去过该城市的人数
	private String desWantGo;//想去该城市的人数
	private String isHot;    //是否热门
	/**
	 * lat and lon are separate fields set independently, so a caller needing a position must check
	 * that both are present and parse them; nothing here validates format or range.
	 */
	private String lat;      //城市经纬度
	private List<StrategyDetilTouristGuideResBody> touristGuideList;
	private String summary;
	private String address;
	private String ifCanBook;
	private String tickesInfo;


	public String getTickesInfo() {
		return tickesInfo;
	}

	public void setTickesInfo(String tickesInfo) {
		this.tickesInfo = tickesInfo;
	}

	private String lon;

	public String getAddress() {
		return address;
	}


	public void setAddress(String address) {
		this.address = address;
	}


	public String getIfCanBook() {
		return ifCanBook;
	}


	public void setIfCanBook(String ifCanBook) {
		this.ifCanBook = ifCanBook;
	}


	public String getDesGone() {
		return this.desGone;
	}


	public void setDesGone(String desGone) {
		this.desGone = desGone;
	}


	public String getDesWantGo() {
		return this.desWantGo;
	}


	public void setDesWantGo(String desWantGo) {
		this.desWantGo = desWantGo;
	}


	public String getIsHot() {
		return this.isHot;
	}


	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}


	public String getLat() {
		return this.lat;
	}


	public void setLat(String lat) {
		this.lat = lat;
	}


	public List<StrategyDetilTouristGuideResBody> getTouristGuideList() {
		return this.touristGuideList;
	}


	public void setTouristGuideList(
			List<StrategyDetilTouristGuideResBody> touristGuideList) {
		this.touristGuideList = touristGuideList;
	}


	public String getSummary() {
		return this.summary;
	}


	public void setSummary(String summary) {
		this.summary = summary;
	}


	public String getLon() {
		return this.lon;
	}


	public void setLon(String lon) {
		this.lon = lon;
	}
	
	
	
	

}
