/*
 * Holds a destination's guide detail: its ids and kind as Strings, plus three lists of slide,
 * attribute and travel-note entries. None of the lists is initialised, so each getter returns null
 * until its list is set. Java serialization of this object also serializes every list element, so
 * CityHuanDengListObject, CityAttrListObject and CityRaiderListObject must be Serializable too, or
 * writing it throws NotSerializableException.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.strategy.CityAttrListObject;
import com.qualerel.entity.strategy.CityHuanDengListObject;
import com.qualerel.entity.strategy.CityRaiderListObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 目的地(城市)攻略详情. Serializable: the guide-section pager gets it as the extra "detailObj".
 */
public class GetCityDetailResBody implements Serializable {

	private String desItemId;//目的地ID
	private String desItemKind;//目的地类型
	private String tcId;//城市ID
	/**
	 * The flag is a String, so test it with "1".equals(...), not ==.
	 */
	private String ifHasScenery;//是否有景点 1:有
	private ArrayList<CityHuanDengListObject> huandengList;//幻灯
	private ArrayList<CityAttrListObject> attrsList;//攻略属性
	private ArrayList<CityRaiderListObject> raiderList;//游记
	public String getDesItemId() {
		return desItemId;
	}
	public void setDesItemId(String desItemId) {
		this.desItemId = desItemId;
	}
	public String getDesItemKind() {
		return desItemKind;
	}
	public void setDesItemKind(String desItemKind) {
		this.desItemKind = desItemKind;
	}
	public String getTcId() {
		return tcId;
	}
	public void setTcId(String tcId) {
		this.tcId = tcId;
	}
	public String getIfHasScenery() {
		return ifHasScenery;
	}
	public void setIfHasScenery(String ifHasScenery) {
		this.ifHasScenery = ifHasScenery;
	}
	public ArrayList<CityHuanDengListObject> getHuandengList() {
		return huandengList;
	}
	public void setHuandengList(ArrayList<CityHuanDengListObject> huandengList) {
		this.huandengList = huandengList;
	}
	public ArrayList<CityAttrListObject> getAttrsList() {
		return attrsList;
	}
	public void setAttrsList(ArrayList<CityAttrListObject> attrsList) {
		this.attrsList = attrsList;
	}
	public ArrayList<CityRaiderListObject> getRaiderList() {
		return raiderList;
	}
	public void setRaiderList(ArrayList<CityRaiderListObject> raiderList) {
		this.raiderList = raiderList;
	}

}
