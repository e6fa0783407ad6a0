/*
 * Wraps a list of coordinate objects for a line; the list is null until setResLonLatList stores a
 * reference, which the getter returns as is.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.ResLonLanObject;

import java.util.ArrayList;

/**
 * 线路经纬度
 * 
 */
public class GetLonLatByLineIdResBody {

	// 线路经纬度列表
	private ArrayList<ResLonLanObject> resLonLatList;

	public ArrayList<ResLonLanObject> getResLonLatList() {
		return resLonLatList;
	}

	public void setResLonLatList(ArrayList<ResLonLanObject> resLonLatList) {
		this.resLonLatList = resLonLatList;
	}

}
