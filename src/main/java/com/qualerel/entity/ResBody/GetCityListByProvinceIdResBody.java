/*
 * Holds the cities of one province together with a total count. The count is a String set on its
 * own, so it holds whatever value the setter received, not the size of cityList.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.common.CityObject;

import java.util.ArrayList;

public class GetCityListByProvinceIdResBody {
	private String totalCount;
	private ArrayList<CityObject> cityList;

	public ArrayList<CityObject> getCityList() {
		return cityList;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setCityList(ArrayList<CityObject> cityList) {
		this.cityList = cityList;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

}
