/*
 * Carries the two city names as strings; both can be set, but neither has a getter.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;

/**
 * 汽车票API 根据出发城市和到达城市获取班次
 */

public class CoachGetLinesReqBody implements Serializable {
	private String srcCity;// 出发城市
	private String destCity;// 到达城市

	public void setSrcCity(String srcCity) {
		this.srcCity = srcCity;
	}

	public void setDestCity(String destCity) {
		this.destCity = destCity;
	}
}
