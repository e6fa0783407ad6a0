/*
 * Carries the list of scenery share entries in one field, whose getter returns the stored list
 * itself and whose setter replaces it, null included.
 */
package com.qualerel.entity.common;

import java.io.Serializable;
import java.util.ArrayList;
import com.qualerel.entity.Scenery.SceneryShareInfoObj;

/**
 * The share texts the service hands out.
 */
public class ShareInfoObject implements Serializable {
	private ArrayList<SceneryShareInfoObj> sceneryShareList;

	public ArrayList<SceneryShareInfoObj> getSceneryShareList() {
		return sceneryShareList;
	}

	public void setSceneryShareList(ArrayList<SceneryShareInfoObj> sceneryShareList) {
		this.sceneryShareList = sceneryShareList;
	}
}
