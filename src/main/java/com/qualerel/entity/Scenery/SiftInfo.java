/*
 * Bundles the filter choices for a scenic-spot search: keyword, grade, theme, region and sort key.
 * Each is a String with a plain getter and setter, so a field nobody sets stays null.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * 景点筛选条件
 */
public class SiftInfo implements Serializable{

	/**
	 * No defaults are set, so a filter that is never set reads back as null rather than an empty
	 * string.
	 */
	private String siftST;	//搜索关键字
	private String gradeST; //景区等级
	private String themeST;	//旅游主题
	private String countyST;	//地区
	private String advST;	//排序关键字
	
	public String getSiftST() {
		return siftST;
	}
	public void setSiftST(String siftST) {
		this.siftST = siftST;
	}
	public String getGradeST() {
		return gradeST;
	}
	public void setGradeST(String gradeST) {
		this.gradeST = gradeST;
	}
	public String getThemeST() {
		return themeST;
	}
	public void setThemeST(String themeST) {
		this.themeST = themeST;
	}
	public String getCountyST() {
		return countyST;
	}
	public void setCountyST(String countyST) {
		this.countyST = countyST;
	}
	public String getAdvST() {
		return advST;
	}
	public void setAdvST(String advST) {
		this.advST = advST;
	}

}
