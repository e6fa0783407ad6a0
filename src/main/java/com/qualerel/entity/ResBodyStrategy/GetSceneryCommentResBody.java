/*
 * Pairs a list of destination comments with a PageInfo, the same layout as the domestic scenery
 * list reply. Both fields start null and are returned unchanged by their getters.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.strategy.StrategySceneryCommentObject;

import java.util.ArrayList;

/**
 * 目的地点评
 */
public class GetSceneryCommentResBody {

	private PageInfo pageInfo;
	private ArrayList<StrategySceneryCommentObject> destCommentList;
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	public ArrayList<StrategySceneryCommentObject> getDestCommentList() {
		return destCommentList;
	}
	public void setDestCommentList(ArrayList<StrategySceneryCommentObject> destCommentList) {
		this.destCommentList = destCommentList;
	}

}
