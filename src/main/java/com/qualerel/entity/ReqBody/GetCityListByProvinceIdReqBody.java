/*
 * Holds one provinceId string, which can be set but has no getter.
 */
package com.qualerel.entity.ReqBody;

/**
 * Request of GetCityListByProvinceId.
 */
public class GetCityListByProvinceIdReqBody {
	private String provinceId;

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
}
