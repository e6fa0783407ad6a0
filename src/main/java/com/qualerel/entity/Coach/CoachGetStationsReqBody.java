/*
 * Holds the inputs of a station lookup, a city name and a station name, as plain strings stored
 * unchanged.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;

/**
 * 
 * 汽车票 获取车站服务
 */

public class CoachGetStationsReqBody implements Serializable {

	private String city;      //城市名称
	private String stnName;   //车站名称
	
	public String getCity() {
		return city;
	}
	public String getStnName() {
		return stnName;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setStnName(String stnName) {
		this.stnName = stnName;
	}	
	
	
}
