package com.qualerel.entity.setting;

import java.io.Serializable;

/**
 * A province of the address pickers (GetProvinceList).
 */
public class ProvinceListObject implements Serializable {
	private String provinceId;
	private String provinceName;

	public String getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}
}
