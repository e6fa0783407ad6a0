/*
 * Holds one city entry with a title plus cName, cNum, cPY and cPYS, all Strings with plain getters
 * and setters.
 */
package com.qualerel.entity.Train;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived one changes whenever the fields change.
 */
public class TrainCityObject  implements Serializable {
	private String title;
	private String cName;
	private String cNum;
	private String cPY;
	private String cPYS;
	public String getTitle() {
		return title;
	}
	/**
	 * The accessors keep the lower-case c of the field names, so renaming a field means renaming
	 * its getter and setter to match.
	 */
	public String getcName() {
		return cName;
	}
	public String getcNum() {
		return cNum;
	}
	public String getcPY() {
		return cPY;
	}
	public String getcPYS() {
		return cPYS;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	public void setcName(String cName) {
		this.cName = cName;
	}
	public void setcNum(String cNum) {
		this.cNum = cNum;
	}
	public void setcPY(String cPY) {
		this.cPY = cPY;
	}
	public void setcPYS(String cPYS) {
		this.cPYS = cPYS;
	}
	
}
