/*
 * Serializable request body holding one city id, with a plain getter and setter.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

public class GetSelfTripKeywordRecommendReqBody implements Serializable {
	private String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
}
