/*
 * Current page and page count are strings; parse both before comparing, since "10" sorts before
 * "9" as text.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class SceneryPageInfoObject implements Serializable {

	private String page;
	private String totalPage;

	public String getPage() {
		return page;
	}

	public String getTotalPage() {
		return totalPage;
	}
}
