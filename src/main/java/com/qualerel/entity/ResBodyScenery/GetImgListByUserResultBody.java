/*
 * Wraps one list of SceneryImage entries in a Serializable bean. The setter keeps the given list
 * reference, and the getter hands that same list back.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.SceneryImage;

import java.io.Serializable;
import java.util.ArrayList;

public class GetImgListByUserResultBody implements Serializable {
	private ArrayList<SceneryImage> upLoadPicList;

	public ArrayList<SceneryImage> getUpLoadPicList() {
		return upLoadPicList;
	}

	public void setUpLoadPicList(ArrayList<SceneryImage> upLoadPicList) {
		this.upLoadPicList = upLoadPicList;
	}

}
