/*
 * Serializable wrapper around one image list for a line, exposed through a getter and setter that
 * pass the list reference unchanged.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.LineImgObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GetLineImageListResBody implements Serializable {

	/**
	 * 图片列表
	 */
	private ArrayList<LineImgObject> lineImgList;

	public ArrayList<LineImgObject> getLineImgList() {
		return lineImgList;
	}

	public void setLineImgList(ArrayList<LineImgObject> lineImgList) {
		this.lineImgList = lineImgList;
	}

}
