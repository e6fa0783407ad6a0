package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * The invite row of the more tab, from the GetAllTips reply: its label (also the page's title)
 * and the page it opens.
 */
public class InviteRationalMoreObject implements Serializable {
	private String title;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
