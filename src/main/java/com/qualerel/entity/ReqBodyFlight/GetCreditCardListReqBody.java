/*
 * Carries a single productId string, which is null until setProductId runs.
 */
package com.qualerel.entity.ReqBodyFlight;

public class GetCreditCardListReqBody {

	private String productId;

	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
}
