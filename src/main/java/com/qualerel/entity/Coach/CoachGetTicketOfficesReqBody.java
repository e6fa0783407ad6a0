/*
 * Holds the inputs of a ticket office lookup, a city name and an office name, as plain strings
 * stored unchanged.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;

/**
 * 汽车票请求票务点列表     汽车票服务
 */

public class CoachGetTicketOfficesReqBody implements Serializable {

	
	private String city;      //城市名称
	private String tioName;   //营业点名称
	
	public String getCity() {
		return city;
	}
	public String getTioName() {
		return tioName;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setTioName(String tioName) {
		this.tioName = tioName;
	}	
	
	
}
