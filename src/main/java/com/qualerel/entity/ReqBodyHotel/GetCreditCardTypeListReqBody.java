/*
 * Query data naming a guarantee type and a product.
 */
package com.qualerel.entity.ReqBodyHotel;

/**
 * <p>获取信用卡列表
 */
public class GetCreditCardTypeListReqBody {

	private String hotelGuanranteeType;
	/**
	 * Defaults to "1", so a request sent without calling setProductId still carries that value;
	 * passing null to the setter clears it.
	 */
	private String productId = "1";

	public String getHotelGuanranteeType() {
		return this.hotelGuanranteeType;
	}

	public String getProductId() {
		return this.productId;
	}

	public void setHotelGuanranteeType(String hotelGuanranteeType) {
		this.hotelGuanranteeType = hotelGuanranteeType;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
