/*
 * Serializable holder for one itinerary-image list, null until setHsImgList runs; the getter hands
 * back the stored reference.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.HSImgObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 行程单图片
 * 
 */
public class GetSelfTripHSImageListResBody implements Serializable {

	// 行程图片信息
	private ArrayList<HSImgObject> hsImgList;

	public ArrayList<HSImgObject> getHsImgList() {
		return hsImgList;
	}

	public void setHsImgList(ArrayList<HSImgObject> hsImgList) {
		this.hsImgList = hsImgList;
	}
}
