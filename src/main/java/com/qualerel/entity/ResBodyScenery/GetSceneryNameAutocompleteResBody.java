/*
 * Carries the result of a scenic-spot keyword search as two lists, correction entries and keyword
 * matches, each stored and returned by reference.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.AutoSceneryNameObject;
import com.qualerel.entity.Scenery.SceneryCorrectObject;

import java.util.ArrayList;

/**
 * [新] 根据关键字查询景点接口 Body
 */
public class GetSceneryNameAutocompleteResBody {
	/**
	 * Both lists are null until their setters run, so check them before iterating.
	 */
	private ArrayList<SceneryCorrectObject> correctList;
	private ArrayList<AutoSceneryNameObject> sceneryKeywordList;

	public ArrayList<SceneryCorrectObject> getCorrectList() {
		return correctList;
	}

	public ArrayList<AutoSceneryNameObject> getSceneryKeywordList() {
		return sceneryKeywordList;
	}

	public void setCorrectList(ArrayList<SceneryCorrectObject> correctList) {
		this.correctList = correctList;
	}

	public void setSceneryKeywordList(ArrayList<AutoSceneryNameObject> sceneryKeywordList) {
		this.sceneryKeywordList = sceneryKeywordList;
	}

}
