/*
 * Holds one destination's summary: gone and want-to-go counts, an image path, an ID and a name,
 * all strings that read null until set.
 */
package com.qualerel.entity.strategy;

public class TgOutDesitemListObject {
	
	private String desGone;//去过数
	private String imgPath;//图片路径
	private String wantGo;//想去数（T）
	/**
	 * The accessors are named getoDesitemId and setoDesitemId, so bean introspection maps them to
	 * property oDesitemId, matching this field; the same holds for oDesitemName.
	 */
	private String oDesitemId;//国内目的地ID(T)<br>海外目的地ID(T)
	private String oDesitemName;//国内目的地中文名称(T)<br>海外目的地中文名称(T)
	public String getDesGone() {
		return desGone;
	}
	public String getImgPath() {
		return imgPath;
	}
	public String getWantGo() {
		return wantGo;
	}
	public String getoDesitemId() {
		return oDesitemId;
	}
	public String getoDesitemName() {
		return oDesitemName;
	}
	public void setDesGone(String desGone) {
		this.desGone = desGone;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public void setWantGo(String wantGo) {
		this.wantGo = wantGo;
	}
	public void setoDesitemId(String oDesitemId) {
		this.oDesitemId = oDesitemId;
	}
	public void setoDesitemName(String oDesitemName) {
		this.oDesitemName = oDesitemName;
	}

}
