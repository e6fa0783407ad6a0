package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.strategy.HdListObject;

import java.util.ArrayList;

/**
 * 攻略幻灯
 */
public class GetHuandengResBody {

	/**
	 * hdList is null until setHdList runs, so check it before iterating.
	 */
	private ArrayList<HdListObject> hdList;

	public ArrayList<HdListObject> getHdList() {
		return hdList;
	}

	public void setHdList(ArrayList<HdListObject> hdList) {
		this.hdList = hdList;
	}

}
