/*
 * Holds the order ID, scenery ID and price plan ID sent when asking for the payment options of an
 * order, each as a string.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetPayListReqBody {
	
	//POST	订单ID
	private String orderId;
	//POST	景区ID
	private String sceneryId;
	//POST	价格计划ID
	private String priceId;

	public String getOrderId() {
		return orderId;
	}

	public String getPriceId() {
		return priceId;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}
	
}
