/*
 * Pairs a memberId with a productId, both unchecked strings that stay null until set.
 */
package com.qualerel.entity.ReqBodyFlight;

public class GetCommonCreditCardListReqBody {

	private String memberId;
	private String productId;

	public String getMemberId() {
		return memberId;
	}
	public String getProductId() {
		return productId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
}
