/*
 * Carries the receiver list as GetReciverListObject entries. The field is null until the setter
 * stores a list.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.setting.GetReciverListObject;

import java.util.ArrayList;

public class GetReciverListResBody {
	private ArrayList<GetReciverListObject> reciverList;

	public ArrayList<GetReciverListObject> getReciverList() {
		return reciverList;
	}

	public void setReciverList(ArrayList<GetReciverListObject> reciverList) {
		this.reciverList = reciverList;
	}
}
