/*
 * Request body of three String filters, memberId, productType and itemFavType, each with a plain
 * getter and setter. No defaults are assigned, so any filter left unset stays null.
 */
package com.qualerel.entity.ReqBodyStrategy;

/*
 * Description:攻略收藏列表请求体(游记、目的地、景点)
 */
public class GetStrategyFavariteReqBody {

	private String memberId;
	private String productType;
	private String itemFavType;

	public String getMemberId() {
		return memberId;
	}

	public String getProductType() {
		return productType;
	}

	public String getItemFavType() {
		return itemFavType;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setItemFavType(String itemFavType) {
		this.itemFavType = itemFavType;
	}

}
