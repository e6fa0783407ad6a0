/*
 * Holds one travel note's summary: time added, ID, image path, title and author name, all strings.
 * The time has no enforced format, so sorting notes by date needs parsing first, and unset fields
 * read null.
 */
package com.qualerel.entity.strategy;

public class TravelNotesListObject {
	
	private String addTime;//游记时间
	private String artId;//游记ID
	private String imgPath;//游记图片路径
	private String title;//游记标题
	private String userName;//用户名称
	public String getAddTime() {
		return addTime;
	}
	public String getArtId() {
		return artId;
	}
	public String getImgPath() {
		return imgPath;
	}
	public String getTitle() {
		return title;
	}
	public String getUserName() {
		return userName;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public void setArtId(String artId) {
		this.artId = artId;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	

}
