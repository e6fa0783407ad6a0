/*
 * Holds two city lists, domestic and abroad, of the same CtlObject type. Neither list is
 * initialised, so a getter returns null until its list is set.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.strategy.CtlObject;

import java.util.ArrayList;

/**
 * 攻略城市列表: 国内、海外, 各按标签(ctName)分组
 */
public class GetCityListResBody {

	private ArrayList<CtlObject> cityList;//国内
	private ArrayList<CtlObject> abroadCityList;//海外
	public ArrayList<CtlObject> getCityList() {
		return cityList;
	}
	public void setCityList(ArrayList<CtlObject> cityList) {
		this.cityList = cityList;
	}
	public ArrayList<CtlObject> getAbroadCityList() {
		return abroadCityList;
	}
	public void setAbroadCityList(ArrayList<CtlObject> abroadCityList) {
		this.abroadCityList = abroadCityList;
	}

}
