/*
 * Holds an upload result as two strings plus a list of per-image entries. successNum is a String,
 * not a number, so callers must parse it, and nothing checks it against the size of sPicList.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.UploadImageResInfo;

import java.util.ArrayList;

public class UploadImageResBody {

	private String successNum;
	private String upLoadStatue;

	/**
	 * 用户上传图片-上传结果列表
	 */
	private ArrayList<UploadImageResInfo> sPicList = new ArrayList<UploadImageResInfo>();

	public String getSuccessNum() {
		return successNum;
	}

	public void setSuccessNum(String successNum) {
		this.successNum = successNum;
	}

	public String getUpLoadStatue() {
		return upLoadStatue;
	}

	public void setUpLoadStatue(String upLoadStatue) {
		this.upLoadStatue = upLoadStatue;
	}

	/**
	 * The list starts empty rather than null, so it can be iterated before any setter call;
	 * passing null to setsPicList removes that guarantee.
	 */
	public ArrayList<UploadImageResInfo> getsPicList() {
		return sPicList;
	}

	public void setsPicList(ArrayList<UploadImageResInfo> sPicList) {
		this.sPicList = sPicList;
	}
}
