/*
 * Carries four string values for sharing a scenic spot: a parent id, a theme id, a summary and a
 * booking URL. Each value is stored and returned through a plain getter and setter, with no
 * checks.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * 携带的景区分享信息
 */
public class SceneryShareInfoObj implements Serializable{

	/**
	 * The field names begin with an uppercase letter, so each setter assigns them without "this".
	 * The setter's parameter starts lowercase, which keeps it a separate name from the field.
	 */
	private String WCDParentId;
	private String WCDThemeId;
	private String WCDSummary;
	private String WCDBookUrl;
	public String getWCDParentId() {
		return WCDParentId;
	}
	public void setWCDParentId(String wCDParentId) {
		WCDParentId = wCDParentId;
	}
	public String getWCDThemeId() {
		return WCDThemeId;
	}
	public void setWCDThemeId(String wCDThemeId) {
		WCDThemeId = wCDThemeId;
	}
	public String getWCDSummary() {
		return WCDSummary;
	}
	public void setWCDSummary(String wCDSummary) {
		WCDSummary = wCDSummary;
	}
	public String getWCDBookUrl() {
		return WCDBookUrl;
	}
	public void setWCDBookUrl(String wCDBookUrl) {
		WCDBookUrl = wCDBookUrl;
	}
	
}
