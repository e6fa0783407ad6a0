package com.qualerel.entity.ReqBody;

/**
 * Request of GetCityListByProvinceId.
 */
public class GetCityListByProvinceIdReqBody {
	private String provinceId;

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
}
