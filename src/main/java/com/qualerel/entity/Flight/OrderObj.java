/*
 * Reports an order's status: order and serial numbers, a status code and its description, paper
 * ticket mailing details, a flight time, and flags for cancelling, paying, endorsing and bouncing.
 * It also carries order, ticket form and price types and a merchant id. Every value is a string
 * with a direct getter and setter. The class does not relate fields to each other; for example, it
 * does not clear the mailing fields when the status changes.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class OrderObj implements Serializable
{
	/**
	 * Holds the raw order number text, which may be comma-joined; the class does not split or
	 * count the entries.
	 */
	private String orderNo ;	//	String	是订单号/流水号（1-5个合法的订单号，用逗号分隔），目前账户通仅支持传单个订单号
	private String orderFlag ;	//	String	是订单状态，备注：返回07并不代表用户已经成功预订机票
	private String orderFlagDesc ;	//	String	是订单状态中文描写;代码为：07的订单状态描述特殊处理
	private String tcOrderSerialId ;	//	String	是流水号
	private String mailAdd ;	//	String	否订单状态为“07付款完成”时，该字段不为空，描写纸票的寄送方式，即配送类型+配送地址
	private String mailDate ;	//	String	否订单状态为“07付款完成”时，该字段不为空，描写纸票的预计寄送时间，该字段时效时间为6小时
	/**
	 * Stored as set; this class neither chooses among routes nor computes the time.
	 */
	private String createDate ;	//	String	是订单相关的出发航班起飞时间，如果订单里含多个航程，则显示距离当前时间最近的一个起飞时间
	/**
	 * The capability flags are strings. Check them with "1".equals(value), so an unset null reads
	 * as false instead of throwing.
	 */
	private String enableCancel ;	//	String	是1：可取消     0：不可取消
	private String enablePay ;	//	String	是1：可支付；0：不可支付
	private String orderType ;	//	String	是订单类型1:交易失败需由合作商退款的订单2:支持退改签
	private String shapeType ;	//	String	是出票形式0：电子票 1：纸票
	private String priceType ;	//	String	是0：删除默认价格   1：翻倍默认价格
	private String endorse ;	//	String	是订单是否为可签转订单0：不支持1：可签转
	private String bounce ;	//	String	是订单是否为可弹开订单0：不支持1：可弹开
	private String merchantId ;	//	String	是商户标识
	
	public String getBounce()
	{
		return bounce;
	}
	public String getCreateDate()
	{
		return createDate;
	}
	public String getEnableCancel()
	{
		return enableCancel;
	}
	public String getEnablePay()
	{
		return enablePay;
	}
	public String getEndorse()
	{
		return endorse;
	}
	public String getMailAdd()
	{
		return mailAdd;
	}
	public String getMailDate()
	{
		return mailDate;
	}
	public String getMerchantId()
	{
		return merchantId;
	}
	public String getOrderFlag()
	{
		return orderFlag;
	}
	public String getOrderFlagDesc()
	{
		return orderFlagDesc;
	}
	public String getOrderNo()
	{
		return orderNo;
	}
	public String getOrderType()
	{
		return orderType;
	}
	public String getPriceType()
	{
		return priceType;
	}
	public String getShapeType()
	{
		return shapeType;
	}
	public String getTcOrderSerialId()
	{
		return tcOrderSerialId;
	}
	/**
	 * Each setter overwrites one field and accepts null, leaving related fields such as
	 * orderFlagDesc untouched.
	 */
	public void setBounce(String bounce)
	{
		this.bounce = bounce;
	}
	public void setCreateDate(String createDate)
	{
		this.createDate = createDate;
	}
	public void setEnableCancel(String enableCancel)
	{
		this.enableCancel = enableCancel;
	}
	public void setEnablePay(String enablePay)
	{
		this.enablePay = enablePay;
	}
	public void setEndorse(String endorse)
	{
		this.endorse = endorse;
	}
	public void setMailAdd(String mailAdd)
	{
		this.mailAdd = mailAdd;
	}
	public void setMailDate(String mailDate)
	{
		this.mailDate = mailDate;
	}
	public void setMerchantId(String merchantId)
	{
		this.merchantId = merchantId;
	}
	public void setOrderFlag(String orderFlag)
	{
		this.orderFlag = orderFlag;
	}
	public void setOrderFlagDesc(String orderFlagDesc)
	{
		this.orderFlagDesc = orderFlagDesc;
	}
	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}
	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}
	public void setPriceType(String priceType)
	{
		this.priceType = priceType;
	}
	public void setShapeType(String shapeType)
	{
		this.shapeType = shapeType;
	}
	public void setTcOrderSerialId(String tcOrderSerialId)
	{
		this.tcOrderSerialId = tcOrderSerialId;
	}

	
}
