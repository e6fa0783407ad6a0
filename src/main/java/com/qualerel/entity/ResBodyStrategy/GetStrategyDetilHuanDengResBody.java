/*
 * Wraps one list of StrategyHuanDengResBody entries, the same element type GetHuandengResBody
 * holds, which stays null until setHdList runs.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.vacation.StrategyHuanDengResBody;

import java.util.ArrayList;

/**
 * 主题详情幻灯
 */
public class GetStrategyDetilHuanDengResBody {
	
	private ArrayList<StrategyHuanDengResBody> hdList;  //幻灯列表

	public ArrayList<StrategyHuanDengResBody> getHdList() {
		return hdList;
	}

	public void setHdList(ArrayList<StrategyHuanDengResBody> hdList) {
		this.hdList = hdList;
	}
	
	

}
