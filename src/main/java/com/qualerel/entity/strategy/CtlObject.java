/*
 * Groups a page title with a list of CilObject entries; the list starts empty, its getter returns
 * the live list, and the setter keeps the reference it is given.
 */
package com.qualerel.entity.strategy;

import java.io.Serializable;
import java.util.ArrayList;

public class CtlObject implements Serializable{

	private String ctName;//城市页面中文标题（T）
	private ArrayList<CilObject> cil = new ArrayList<CilObject>();
	public ArrayList<CilObject> getCil() {
		return cil;
	}
	public String getCtName() {
		return ctName;
	}
	public void setCil(ArrayList<CilObject> cil) {
		this.cil = cil;
	}
	public void setCtName(String ctName) {
		this.ctName = ctName;
}
}
