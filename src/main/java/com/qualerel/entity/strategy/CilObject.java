/*
 * Describes one destination entry with its ID, kind, two names and the ID of its parent entry, all
 * as strings. CtlObject keeps a list of these, and Serializable lets that list be serialized along
 * with it.
 */
package com.qualerel.entity.strategy;

import java.io.Serializable;

public class CilObject implements Serializable{

	private String desItemCname;//目的地中文名称
	private String desItemId;//目的地ID
	private String desItemKind;//目的地种类
	private String desItemName;//目的地英文名称
	/**
	 * Points at another entry's desItemId; the class neither resolves nor checks it, so any
	 * hierarchy has to be built by the caller.
	 */
	private String desItemPid;//上级目的地ID
	public String getDesItemCname() {
		return desItemCname;
	}
	public String getDesItemId() {
		return desItemId;
	}
	public String getDesItemKind() {
		return desItemKind;
	}
	public String getDesItemName() {
		return desItemName;
	}
	public String getDesItemPid() {
		return desItemPid;
	}
	public void setDesItemCname(String desItemCname) {
		this.desItemCname = desItemCname;
	}
	public void setDesItemId(String desItemId) {
		this.desItemId = desItemId;
	}
	public void setDesItemKind(String desItemKind) {
		this.desItemKind = desItemKind;
	}
	public void setDesItemName(String desItemName) {
		this.desItemName = desItemName;
	}
	public void setDesItemPid(String desItemPid) {
		this.desItemPid = desItemPid;
	}
	

}
