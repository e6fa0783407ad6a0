/*
 * Wraps a single list of StrategyHuanDengResBody entries, null until setHdList is called, with a
 * getter returning the stored reference.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.vacation.StrategyHuanDengResBody;

import java.util.ArrayList;

/**
 * 攻略幻灯
 */
public class GetHuandengResBody {

	private ArrayList<StrategyHuanDengResBody> hdList;

	public ArrayList<StrategyHuanDengResBody> getHdList() {
		return hdList;
	}

	public void setHdList(ArrayList<StrategyHuanDengResBody> hdList) {
		this.hdList = hdList;
	}

}
