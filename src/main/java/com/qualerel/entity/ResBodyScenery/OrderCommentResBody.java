/*
 * Holds one theme identifier as text, returned as set and null if never set.
 */
package com.qualerel.entity.ResBodyScenery;

/**
 *  发表点评
 * 
 *
 **/
public class OrderCommentResBody  {
	private String wcdThemeId;

	public String getWcdThemeId() {
		return wcdThemeId;
	}

	public void setWcdThemeId(String wcdThemeId) {
		this.wcdThemeId = wcdThemeId;
	}
	
}
