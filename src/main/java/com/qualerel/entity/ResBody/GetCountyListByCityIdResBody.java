/*
 * Holds the counties of one city as CountryObject entries, plus a String total count. The count is
 * set separately and is not derived from the list's size.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.setting.CountryObject;

import java.util.ArrayList;

public class GetCountyListByCityIdResBody {
	private String totalCount;
	private ArrayList<CountryObject> countyList;

	public ArrayList<CountryObject> getCountyList() {
		return countyList;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setCountyList(ArrayList<CountryObject> countyList) {
		this.countyList = countyList;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

}
