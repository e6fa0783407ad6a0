/*
 * Serializable pair of a mark and a MenuConciseContent string, both set and read as they are.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class TravelSearchKeyWordObjecct implements Serializable {

	private String MenuConciseContent;
	private String mark;
	public String getMark() {
		return mark;
	}
	public String getMenuConciseContent() {
		return MenuConciseContent;
	}
	public void setMark(String mark) {
		this.mark = mark;
	}
	public void setMenuConciseContent(String menuConciseContent) {
		// The parameter differs from the capitalised field only in letter case, so the assignment
		// reaches the field without this.
		MenuConciseContent = menuConciseContent;
	}
	
	
}
