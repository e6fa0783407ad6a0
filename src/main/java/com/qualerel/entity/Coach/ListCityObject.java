/*
 * Holds one city name string, with a getter and setter named after cName as it stands.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;

/**
 * 汽车票终点城市
 */

public class ListCityObject implements Serializable {
	private String cName;// 城市名称

	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}
}
