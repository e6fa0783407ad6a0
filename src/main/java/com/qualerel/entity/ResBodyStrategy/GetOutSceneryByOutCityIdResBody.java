/*
 * Wraps one list of abroad scenic items with a getter and setter. The list starts null, and unlike
 * the domestic scenery reply it carries no PageInfo.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.strategy.TgOutDesitemListObject;

import java.util.ArrayList;

/**
 * 海外景点列表
 */
public class GetOutSceneryByOutCityIdResBody {

	private ArrayList<TgOutDesitemListObject> tgOutDesitemList;
	public ArrayList<TgOutDesitemListObject> getTgOutDesitemList() {
		return tgOutDesitemList;
	}
	public void setTgOutDesitemList(ArrayList<TgOutDesitemListObject> tgOutDesitemList) {
		this.tgOutDesitemList = tgOutDesitemList;
	}

}
