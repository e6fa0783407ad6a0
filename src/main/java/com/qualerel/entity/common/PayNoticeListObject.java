/*
 * Mutable payment option of payTypeId, payTypeName, payTypeDesc and isActivity, all strings null
 * until set.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A payment way offered with its notice.
 */
public class PayNoticeListObject implements Serializable {
	/**
	 * The id is text; compare it with equals, not ==.
	 */
	private String payTypeId;
	private String payTypeName;
	private String payTypeDesc;
	/**
	 * isActivity is a string flag, so a check must compare text values rather than test a boolean.
	 */
	private String isActivity;

	public String getPayTypeId() {
		return payTypeId;
	}

	public void setPayTypeId(String payTypeId) {
		this.payTypeId = payTypeId;
	}

	public String getPayTypeName() {
		return payTypeName;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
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
