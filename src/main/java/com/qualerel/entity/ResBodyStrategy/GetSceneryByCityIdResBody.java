/*
 * Pairs a list of domestic scenic spots with a PageInfo describing the paging. Both fields start
 * null and are plain getter/setter properties with no checks.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.strategy.StrategySceneryListObject;

import java.util.ArrayList;

/**
 * 国内景点列表
 */
public class GetSceneryByCityIdResBody {

	private PageInfo pageInfo;
	private ArrayList<StrategySceneryListObject> sceneryList;
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	public ArrayList<StrategySceneryListObject> getSceneryList() {
		return sceneryList;
	}
	public void setSceneryList(ArrayList<StrategySceneryListObject> sceneryList) {
		this.sceneryList = sceneryList;
	}

}
