/*
 * Mutable payment option of four strings: a type code, a display name, a description and an
 * activity flag, each null until set.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class PayObject implements Serializable {
	private String payType;
	private String payName;
	private String payTypeDesc;
	/**
	 * The flag is text rather than a boolean, so callers compare its string value instead of
	 * testing truth.
	 */
	private String isActivity;

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public String getPayTypeDesc() {
		return payTypeDesc;
	}

	public void setPayTypeDesc(String payTypeDesc) {
		this.payTypeDesc = payTypeDesc;
	}

	public String getIsActivity() {
		return isActivity;
	}

	public void setIsActivity(String isActivity) {
		this.isActivity = isActivity;
	}
}
