package com.qualerel.entity.ReqBody;

/**
 * Request of GetCountyListByCityId.
 */
public class GetCountyListByCityIdReqBody {
	private String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
}
