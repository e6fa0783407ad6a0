/*
 * Holds the province list and a String total count. The list starts as an empty ArrayList, so
 * reading it before the setter runs gives zero entries, while the count starts null.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.setting.ProvinceListObject;

import java.util.ArrayList;

public class GetProvinceResBody {
	private String totalCount;
	private ArrayList<ProvinceListObject> provinceList = new ArrayList<ProvinceListObject>();

	public ArrayList<ProvinceListObject> getProvinceList() {
		return provinceList;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setProvinceList(ArrayList<ProvinceListObject> provinceList) {
		this.provinceList = provinceList;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

}
