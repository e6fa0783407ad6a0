/*
 * Holds one title and its body text as a serializable pair, set together by the constructor and
 * changeable later through the setters.
 */
package com.qualerel.train.model;

import java.io.Serializable;

/**
 * A titled paragraph of an intro or notice list.
 */
public class IntroItem implements Serializable {
	private String title;
	private String content;

	public IntroItem(String title, String content) {
		this.title = title;
		this.content = content;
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
