/*
 * Holds the four values a secure payment call needs: order serial id, scenery name, ticket-type
 * name and total price, each a String that is null until set and stored unchanged. Unlike the
 * non-secure request, it names the price totalAmount and has no ticket count or return URL.
 */
package com.qualerel.entity.ReqBodyScenery;

/**
 * 支付宝支付获取数据入参类
 *
 */

public class SceneryAlisecurePayReqBody {

	private String orderSerialId;// 订单的流水号
	private String sceneryName;//景点名称
	private String ticketTypeName;//票型名称
	private String totalAmount;//总价
	
	public String getOrderSerialId() {
		return orderSerialId;
	}
	public String getSceneryName() {
		return sceneryName;
	}
	public String getTicketTypeName() {
		return ticketTypeName;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}
	public void setTicketTypeName(String ticketTypeName) {
		this.ticketTypeName = ticketTypeName;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	
	
	
}
