/*
 * Holds a list of scenery themes and a separate total count, both set and read independently.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.SceneryThemeObject;

import java.util.ArrayList;

/**
 * 景点主题列表
 */
public class GetSceneryThemeListResBody {
	private ArrayList<SceneryThemeObject> sceneryThemeList;
	/**
	 * Kept as text and never derived from the list, so it can differ from sceneryThemeList.size(),
	 * for example when the list holds only part of a larger result.
	 */
	private String totalCount;

	
	public ArrayList<SceneryThemeObject> getSceneryThemeList() {
		return sceneryThemeList;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setSceneryThemeList(ArrayList<SceneryThemeObject> sceneryThemeList) {
		this.sceneryThemeList = sceneryThemeList;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

}
