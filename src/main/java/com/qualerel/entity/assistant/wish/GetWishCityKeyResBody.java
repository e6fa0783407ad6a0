package com.qualerel.entity.assistant.wish;

import java.util.ArrayList;

/**
 * 心愿城市-GetWishCityKey
 *
 */
public class GetWishCityKeyResBody {
	/**
	 * 目的地城市列表
	 */
	private ArrayList<CityInfoList> cityAcList;

	public GetWishCityKeyResBody() {
		super();
	}

	/**
	 * @return the cityInfoList
	 */
	public ArrayList<CityInfoList> getCityInfoList() {
		// The field is cityAcList but its accessors use the cityInfoList name. Renaming either
		// changes which key a mapper sees.
		return cityAcList;
	}

	/**
	 * @param cityInfoList
	 *            the cityInfoList to set
	 */
	public void setCityInfoList(ArrayList<CityInfoList> cityInfoList) {
		this.cityAcList = cityInfoList;
	}

	
}
