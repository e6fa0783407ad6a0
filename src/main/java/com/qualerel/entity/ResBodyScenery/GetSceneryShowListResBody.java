/*
 * Wraps a single list of show entries behind a getter and setter.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.ShowListObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 表演列表
 */
public class GetSceneryShowListResBody implements Serializable{
	private ArrayList<ShowListObject> showList;

	/**
	 * Returns the stored list itself; it is null if no list was ever set.
	 */
	public ArrayList<ShowListObject> getShowList() {
		return showList;
	}

	public void setShowList(ArrayList<ShowListObject> showList) {
		this.showList = showList;
	}

}
