/*
 * Request body holding only a source city id, stored as a String that is null until set.
 */
package com.qualerel.entity.reqbodyvacation;

public class GetCruiseArriveCityReqBody {

	private String srcCityId;

	public String getSrcCityId() {
		return srcCityId;
	}

	public void setSrcCityId(String srcCityId) {
		this.srcCityId = srcCityId;
	}
}
