/*
 * Serializable bean of three String fields for one promotion. Values are stored and returned
 * unchanged, and money stays text, so totals need parsing by the caller.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class SalePromo implements Serializable {

	private String promoId; // 促销ID
	private String promoName; // 促销名称
	private String money; // 优惠金额

	public String getMoney() {
		return money;
	}

	public String getPromoId() {
		return promoId;
	}

	public String getPromoName() {
		return promoName;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setPromoId(String promoId) {
		this.promoId = promoId;
	}

	public void setPromoName(String promoName) {
		this.promoName = promoName;
	}

}
