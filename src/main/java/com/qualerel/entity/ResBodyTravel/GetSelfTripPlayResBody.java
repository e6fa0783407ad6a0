/*
 * Serializable holder for the list of trip play items; it starts empty, and the setter swaps in
 * the caller's list, so passing null makes the getter return null.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.SelfTripPlayObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 自由行玩法
 * 
 */
public class GetSelfTripPlayResBody implements Serializable {

	// 玩法列表
	private ArrayList<SelfTripPlayObject> selfTripPlayList = new ArrayList<SelfTripPlayObject>();

	public ArrayList<SelfTripPlayObject> getSelfTripPlayList() {
		return selfTripPlayList;
	}

	public void setSelfTripPlayList(ArrayList<SelfTripPlayObject> selfTripPlayList) {
		this.selfTripPlayList = selfTripPlayList;
	}

}
