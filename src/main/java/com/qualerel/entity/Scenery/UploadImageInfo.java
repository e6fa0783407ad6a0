/*
 * Carries one image to upload: its content, name, description and file type, all as strings.
 * Unlike most entities here, it does not implement Serializable.
 */
package com.qualerel.entity.Scenery;

public class UploadImageInfo {
	public String getImgStream() {
		return imgStream;
	}
	public void setImgStream(String imgStream) {
		this.imgStream = imgStream;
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
	public String getImgExt() {
		return imgExt;
	}
	public void setImgExt(String imgExt) {
		this.imgExt = imgExt;
	}
	/**
	 * The image content is a String; this class does not encode, decode or check it.
	 */
	private String imgStream; //图片流
	private String imgName;   //图片名称
	private String imgDesc;    //图片描述
	private String imgExt;      //图片类型
	
}
