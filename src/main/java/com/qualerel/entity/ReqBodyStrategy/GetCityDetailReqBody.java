/*
 * Holds three string values for a city detail request, each read and written through a plain
 * getter and setter with no checks, so any field left unset stays null.
 */
package com.qualerel.entity.ReqBodyStrategy;

import java.io.Serializable;

/*
 * Description:getCityDetail请求体
 */
public class GetCityDetailReqBody implements Serializable {

	public String getDesItemId() {
		return desItemId;
	}

	public String getDesItemKind() {
		return desItemKind;
	}

	public String getTcId() {
		return tcId;
	}

	public void setDesItemId(String desItemId) {
		this.desItemId = desItemId;
	}

	public void setDesItemKind(String desItemKind) {
		this.desItemKind = desItemKind;
	}

	public void setTcId(String tcId) {
		this.tcId = tcId;
	}

	private String desItemId;
	private String desItemKind;
	private String tcId;
}
