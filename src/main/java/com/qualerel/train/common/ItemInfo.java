/*
 * Serializable value object that carries an item's title, name, code and position through plain
 * getters and setters.
 */
package com.qualerel.train.common;

import java.io.Serializable;

public class ItemInfo implements Serializable {

	private String title;
	private String name;
	private String code;
	/**
	 * Position information; it stays 0 until setPosition is called.
	 */
	private int position;// 位置信息

	public String getTitle() {
		return title;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getPosition() {
		return position;
	}

}
