/*
 * Reply holding one pay URL, with a getter and no setter.
 */
package com.qualerel.entity.ResBodyScenery;

public class SceneryAlipayPaymentResBody {

	private String payUrl;

	public String getPayUrl() {
		return payUrl;
	}
}
