/*
 * Represents one Weibo post used as a photo source. It holds its text, creation time, three image
 * URLs at small, medium and original size, and the posting user. Each value is stored and returned
 * as given, through a plain getter and setter.
 */
package com.qualerel.entity.Scenery;

public class WeiboPhotoBean {
	private String text; // 正文
	/**
	 * The creation time is kept as the raw string, and no date parsing happens here.
	 */
	private String created_at; // 微博创建日期时间
	private String thumbnail_pic; // 缩略图片地址(小图)
	private String bmiddle_pic; // 中等尺寸图片地址(中图)
	private String original_pic; // 原始图片地址(大图)

	/**
	 * Holds a WeiboPhotoUser object by reference; it stays null until setUser is called.
	 */
	private WeiboPhotoUser user;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getThumbnail_pic() {
		return thumbnail_pic;
	}

	public void setThumbnail_pic(String thumbnail_pic) {
		this.thumbnail_pic = thumbnail_pic;
	}

	public String getBmiddle_pic() {
		return bmiddle_pic;
	}

	public void setBmiddle_pic(String bmiddle_pic) {
		this.bmiddle_pic = bmiddle_pic;
	}

	public String getOriginal_pic() {
		return original_pic;
	}

	public void setOriginal_pic(String original_pic) {
		this.original_pic = original_pic;
	}

	public WeiboPhotoUser getUser() {
		return user;
	}

	public void setUser(WeiboPhotoUser user) {
		this.user = user;
	}

}
