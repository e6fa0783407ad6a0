/*
 * Carries the guide home page content as three separate lists: inland cities, abroad cities and
 * adverts, each with its own element type. All three start null until set, so a caller checks each
 * before use.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.common.AdvertismentObject;
import com.qualerel.entity.strategy.AbroadCityResBody;
import com.qualerel.entity.strategy.InlandCityResBody;

import java.util.ArrayList;

/**
 * 旅游攻略首页: 国内、海外热门目的地与广告
 */
public class StrategyMainResBody {

	private ArrayList<InlandCityResBody> inlandCityList;
	/**
	 * The elements here are AbroadCityResBody, unlike the CtlObject list of the same name in
	 * GetCityListResBody, so code written for one list does not accept the other.
	 */
	private ArrayList<AbroadCityResBody> abroadCityList;
	private ArrayList<AdvertismentObject> advertismentList;
	public ArrayList<InlandCityResBody> getInlandCityList() {
		return inlandCityList;
	}
	public void setInlandCityList(ArrayList<InlandCityResBody> inlandCityList) {
		this.inlandCityList = inlandCityList;
	}
	public ArrayList<AbroadCityResBody> getAbroadCityList() {
		return abroadCityList;
	}
	public void setAbroadCityList(ArrayList<AbroadCityResBody> abroadCityList) {
		this.abroadCityList = abroadCityList;
	}
	public ArrayList<AdvertismentObject> getAdvertismentList() {
		return advertismentList;
	}
	public void setAdvertismentList(ArrayList<AdvertismentObject> advertismentList) {
		this.advertismentList = advertismentList;
	}

}
