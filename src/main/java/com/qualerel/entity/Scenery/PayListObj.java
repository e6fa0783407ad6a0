package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * One way of paying an order, as the pay list gives it.
 */
public class PayListObj implements Serializable {

	private String payType;
	private String payName;
	private String payTypeDesc;
	private String isActivity;

	public String getPayType() {
		return payType;
	}

	public String getPayName() {
		return payName;
	}

	public String getPayTypeDesc() {
		return payTypeDesc;
	}

	public String getIsActivity() {
		return isActivity;
	}
}
