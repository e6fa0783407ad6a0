/*
 * Wraps one list of topic objects; the field is null until setZtList runs and is returned by
 * reference.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.TravelZTObject;

import java.util.ArrayList;

/**
 * 自由行专题信息
 * 
 */
public class GetSelfTripZhuanTiListResBody {

	//自由行专题信息列表
	private ArrayList<TravelZTObject> ztList;

	public ArrayList<TravelZTObject> getZtList() {
		return ztList;
	}

	public void setZtList(ArrayList<TravelZTObject> ztList) {
		this.ztList = ztList;
	}

}
