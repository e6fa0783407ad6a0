/*
 * Stores one favourite item as an ID, a kind and a name, all strings left null until set and never
 * validated.
 */
package com.qualerel.entity.strategy;

public class TgFavariteListObject {
	
	private String itemId;//目的地ID(T)<br>目的地种类ID(T)
	private String itemKind;//目的地类型(T)<br>目的地类型(T)
	private String itemName;//目的地名称(T)<br>目的地名称(T)
	public String getItemId() {
		return itemId;
	}
	public String getItemKind() {
		return itemKind;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public void setItemKind(String itemKind) {
		this.itemKind = itemKind;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

}
