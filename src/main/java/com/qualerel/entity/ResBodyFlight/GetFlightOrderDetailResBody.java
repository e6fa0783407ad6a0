/*
 * Gathers an order's full detail: finance data, a single flight and a flight list, the order
 * record, the passenger list, mailing data, cancel and change links, and extra text. Every field
 * is a plain reference whose getter and setter store and return the given object without copying.
 * Because the class is Serializable, writing an instance also needs every non-null nested object
 * to be serializable.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.FinanceObject;
import com.qualerel.entity.Flight.FlightObj;
import com.qualerel.entity.Flight.MailObject;
import com.qualerel.entity.Flight.OrderLinkObject;
import com.qualerel.entity.Flight.OrderObj;
import com.qualerel.entity.Flight.PassegerObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * GetFlightOrderDetail 获取订单明细
 * @see FinanceObject 财务信息
 * @see FlightObj 航班信息
 * @see OrderObj 机票订单信息
 * @see MailObject 机票邮寄信息结构体
 * @see OrderLinkObject 订单取消签改常量信息
 * @see PassegerObject 乘机人信息结构体
 */
public class GetFlightOrderDetailResBody implements Serializable {
	private FinanceObject finance;
	private FlightObj flight;
	private OrderObj flightCnOrder;
	/**
	 * The only list here that starts empty; flightList has no initializer, so it may be null while
	 * this list is empty.
	 */
	private ArrayList<PassegerObject> flightCnOrderPassengerList=new ArrayList<PassegerObject>();
	/**
	 * Held separately from the single flight field. Nothing here keeps the two in step, so reading
	 * one does not show that the other matches.
	 */
	private ArrayList<FlightObj> flightList;
	private MailObject mail;
	private OrderLinkObject orderLink;
	private String sms;//国内订单的更多信息
	
	public FinanceObject getFinance() {
		return finance;
	}
	public FlightObj getFlight() {
		return flight;
	}
	public OrderObj getFlightCnOrder() {
		return flightCnOrder;
	}
	public ArrayList<PassegerObject> getFlightCnOrderPassengerList() {
		return flightCnOrderPassengerList;
	}
	public ArrayList<FlightObj> getFlightList() {
		return flightList;
	}
	public MailObject getMail() {
		return mail;
	}
	public OrderLinkObject getOrderLink() {
		return orderLink;
	}
	public String getSms() {
		return sms;
	}
	public void setFinance(FinanceObject finance) {
		this.finance = finance;
	}
	public void setFlight(FlightObj flight) {
		this.flight = flight;
	}
	public void setFlightCnOrder(OrderObj flightCnOrder) {
		this.flightCnOrder = flightCnOrder;
	}
	public void setFlightCnOrderPassengerList(
			ArrayList<PassegerObject> flightCnOrderPassengerList) {
		this.flightCnOrderPassengerList = flightCnOrderPassengerList;
	}
	public void setFlightList(ArrayList<FlightObj> flightList) {
		this.flightList = flightList;
	}
	public void setMail(MailObject mail) {
		this.mail = mail;
	}
	public void setOrderLink(OrderLinkObject orderLink) {
		this.orderLink = orderLink;
	}
	public void setSms(String sms) {
		this.sms = sms;
	}
		
}
