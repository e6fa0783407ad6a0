/*
 * Holds the data for a non-secure payment call: booker mobile, goods name and description, member
 * id, order id, serial id and total amount, all kept as text. Nothing here fills memberId from the
 * login state or checks the amount.
 */
package com.qualerel.entity.ReqBodyScenery;

/**
 * 微信开放接口（非安全支付）的入参
 * 
 * 
 */
public class SceneryWeixinPaymentReqBody {
	private String bookMobile;// 预订人手机号
	private String goodsDesc;// 订单描述
	private String goodsName;// 商品名
	/**
	 * The value 16 noted for a logged-out user is not applied by default; memberId stays null
	 * until setMemberId is called.
	 */
	private String memberId;// 会员ID memberId等于16,用户未登录；
	private String orderId;// 订单ID
	private String orderSerialId;// 订单的流水号
	private String totalAmount;// 总金额 支付金额人民币

	public String getBookMobile() {
		return bookMobile;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
}
