package com.qualerel.entity.ReqBody;

/**
 * Request of GetPayBank: the banks whose cards a product accepts.
 */
public class GetPayBankReqBody {
	private String productId;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
