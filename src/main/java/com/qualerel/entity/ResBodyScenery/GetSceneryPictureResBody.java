/*
 * Holds one page of scenery images along with its paging data, each kept as a reference with no
 * copying or validation.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.Scenery.ImagePictureObject;

import java.util.ArrayList;

/**
 * 景点图片列表
 */
public class GetSceneryPictureResBody  {
	
	/**
	 * Null until setPageInfo is called; the class does not relate it to how many images the list
	 * holds.
	 */
	private PageInfo pageInfo;
	
	private ArrayList<ImagePictureObject> sceneryImageList;
	
	public PageInfo getPageInfo() {
		return pageInfo;
	}

	/**
	 * Returns the held list itself, not a copy, so adding or removing items changes this object's
	 * contents.
	 */
	public ArrayList<ImagePictureObject> getSceneryImageList() {
		return sceneryImageList;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	public void setSceneryImageList(ArrayList<ImagePictureObject> sceneryImageList) {
		this.sceneryImageList = sceneryImageList;
	}



}
