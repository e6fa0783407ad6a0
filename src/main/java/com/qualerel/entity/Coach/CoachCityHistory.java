/*
 * One past coach search, the start and arrival city names, kept as a serializable pair.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;

/**
 * 历史搜索记录实体类   汽车票
 */
public class CoachCityHistory implements Serializable{

	/**
	 * Fixed serialization version; changing it makes earlier serialized records unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String startCityName;   //历史起点城市
	private String arriveCityName;  //历史目的城市
	
	public String getArriveCityName() {
		return arriveCityName;
	}
	public String getStartCityName() {
		return startCityName;
	}
	public void setArriveCityName(String arriveCityName) {
		this.arriveCityName = arriveCityName;
	}
	
	public void setStartCityName(String startCityName) {
		this.startCityName = startCityName;
	}
	
}
