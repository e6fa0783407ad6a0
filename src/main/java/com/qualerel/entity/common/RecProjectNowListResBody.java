/*
 * Mutable row holding a typeName, a banner imgUrl, a tag and a jumpUrl, plus recProjectDetailList
 * of RecProjectDetailListObject sub-items; the row's own fields and each sub-item's are set
 * independently.
 */
package com.qualerel.entity.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A home recommendation row: a banner and its sub-items.
 */
public class RecProjectNowListResBody implements Serializable {
	private String typeName;
	private String imgUrl;
	private String tag;
	private String jumpUrl;
	/**
	 * The list is stored and returned by reference, so edits through the getter change this row;
	 * it is null, not empty, when the reply omits it.
	 */
	private ArrayList<RecProjectDetailListObject> recProjectDetailList;

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public ArrayList<RecProjectDetailListObject> getRecProjectDetailList() {
		return recProjectDetailList;
	}

	public void setRecProjectDetailList(ArrayList<RecProjectDetailListObject> recProjectDetailList) {
		this.recProjectDetailList = recProjectDetailList;
	}
}
