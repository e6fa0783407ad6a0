/*
 * Wraps one list of DisplayValueInfo entries. Unlike most sibling classes, the list starts as null
 * and the class is not Serializable.
 */
package com.qualerel.entity.resbodyvacation;

import com.qualerel.entity.ResBody.DisplayValueInfo;

import java.util.ArrayList;

public class GetCruiseArriveCityResBody {

	private ArrayList<DisplayValueInfo> crsPtList;

	public ArrayList<DisplayValueInfo> getCrsPtList() {
		return crsPtList;
	}

	public void setCrsPtList(ArrayList<DisplayValueInfo> crsPtList) {
		this.crsPtList = crsPtList;
	}
	
}
