/*
 * Holds three mutable strings, a code, a title and content, each null until its setter runs or a
 * deserializer fills it.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class BuyNoticeObject implements Serializable {
	private String code;
	private String title;
	private String content;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
