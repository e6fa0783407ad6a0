package com.qualerel.entity.reqbodyvacation;

/**
 * Asks for the destination tags offered from one departure city.
 */
public class GetHolidayCityTagReqBody {

	private String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
}
