/*
 * Holds one cityId string; the class gives no getter.
 */
package com.qualerel.entity.ReqBody;

/**
 * Request of GetCountyListByCityId.
 */
public class GetCountyListByCityIdReqBody {
	private String cityId;

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
}
