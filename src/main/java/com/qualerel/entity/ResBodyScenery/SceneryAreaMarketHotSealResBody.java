/*
 * Holds a single list of area entries behind plain accessors, with no default.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.AreaMarkHot;

import java.util.ArrayList;

/**
 * 区域热销景点
 * 
 *
 */
public class SceneryAreaMarketHotSealResBody {
	private ArrayList<AreaMarkHot> sceneryList; // 结构List<AreaMarkHot>

	/**
	 * Returns the held list reference, null until setSceneryList is called.
	 */
	public ArrayList<AreaMarkHot> getSceneryList() {
		return sceneryList;
	}

	public void setSceneryList(ArrayList<AreaMarkHot> sceneryList) {
		this.sceneryList = sceneryList;
	}

	
}
