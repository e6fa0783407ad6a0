/*
 * Carries the single keyworks string of a city search; its field comment names it the start city
 * name.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;

/**
 * 获取终点城市车次
 *
 */

public class GetLineCityByKeywordReqBody implements Serializable{

	private String keyworks; //始发城市名称

	public String getKeyworks() {
		return keyworks;
	}

	public void setKeyworks(String keyworks) {
		this.keyworks = keyworks;
	}
	
	
	
}
