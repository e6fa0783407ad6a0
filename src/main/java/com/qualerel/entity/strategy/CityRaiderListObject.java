/*
 * Holds one guide summary: author, ID, picture, time and title, all strings that read null until
 * set. The class is Serializable and has no links to other objects.
 */
package com.qualerel.entity.strategy;

import java.io.Serializable;

public class CityRaiderListObject implements Serializable{

	private String raiderAuthor;//攻略作者
	private String raiderId;//攻略id*****
	private String raiderPic;
	/**
	 * The time stays as text with no format enforced, so any ordering or date arithmetic needs
	 * parsing by the caller.
	 */
	private String raiderTime;//攻略时间
	private String raiderTitle;//攻略标题*****
	public String getRaiderAuthor() {
		return raiderAuthor;
	}
	public String getRaiderId() {
		return raiderId;
	}
	public String getRaiderPic() {
		return raiderPic;
	}
	public String getRaiderTime() {
		return raiderTime;
	}
	public String getRaiderTitle() {
		return raiderTitle;
	}
	public void setRaiderAuthor(String raiderAuthor) {
		this.raiderAuthor = raiderAuthor;
	}
	public void setRaiderId(String raiderId) {
		this.raiderId = raiderId;
	}
	public void setRaiderPic(String raiderPic) {
		this.raiderPic = raiderPic;
	}
	public void setRaiderTime(String raiderTime) {
		this.raiderTime = raiderTime;
	}
	public void setRaiderTitle(String raiderTitle) {
		this.raiderTitle = raiderTitle;
	}

}
