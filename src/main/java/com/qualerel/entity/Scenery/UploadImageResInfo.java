/*
 * Holds the reply to an image upload. It has a success flag, a message, the full-size and small
 * image URLs, and the image's name and description. All are strings with plain accessors.
 */
package com.qualerel.entity.Scenery;

public class UploadImageResInfo {
	/**
	 * The success flag is text, not a boolean, so callers compare its value themselves. msg holds
	 * the description sent along with it.
	 */
	private String isSuc;    //是否协议成功
	private String msg;      //描述
	private String imgUrl;   //图片路径
	private String imgName;  //图片名称
	private String imgDesc;  //图片描述
	private String sImgUrl;  //小图路径
	public String getIsSuc() {
		return isSuc;
	}
	public void setIsSuc(String isSuc) {
		this.isSuc = isSuc;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public String getImgName() {
		return imgName;
	}
	public void setImgName(String imgName) {
		this.imgName = imgName;
	}
	public String getImgDesc() {
		return imgDesc;
	}
	public void setImgDesc(String imgDesc) {
		this.imgDesc = imgDesc;
	}
	/**
	 * The accessor keeps the field's lowercase s, giving getsImgUrl and setsImgUrl.
	 */
	public String getsImgUrl() {
		return sImgUrl;
	}
	public void setsImgUrl(String sImgUrl) {
		this.sImgUrl = sImgUrl;
	}
	

}
