/*
 * Gathers an order's ids, its total amount, the booked product, travel date and head counts, a
 * list of PayObject entries and contact details into one serializable object. The amount and the
 * counts are kept as text, so any sum or comparison needs the caller to parse them first. Each
 * getter returns the stored value or reference itself.
 */
package com.qualerel.train.model;

import com.qualerel.entity.Travel.PayObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The self-guided trip payment bundle ("TravelPaymentBundle") that the order form and the order
 * detail hand to the payment screens: the order, its amount, what was booked and by whom.
 * fromActivity names the screen that built it ("TravelWriteOrderActivity" or
 * "OrderTravelDetailActivity").
 */
public class PaymentInfo implements Serializable {
	/**
	 * A fixed version id keeps instances written before a field was added or removed readable,
	 * where the runtime would otherwise compute an id from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	private String orderId;
	private String orderSerialId;
	private String totalAmount;
	private String productName;
	private String travelDate;
	/**
	 * Adult, child and ticket counts are strings, and an unset count is null, not "0".
	 */
	private String adultCount;
	private String childCount;
	private String ticketCount;
	/**
	 * Held and returned as the same list object, so entries a caller adds after setPayList also
	 * show in this bundle.
	 */
	private ArrayList<PayObject> payList;
	private String contactPerson;
	private String fromActivity;
	private String linkMobile;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	public String getAdultCount() {
		return adultCount;
	}

	public void setAdultCount(String adultCount) {
		this.adultCount = adultCount;
	}

	public String getChildCount() {
		return childCount;
	}

	public void setChildCount(String childCount) {
		this.childCount = childCount;
	}

	public String getTicketCount() {
		return ticketCount;
	}

	public void setTicketCount(String ticketCount) {
		this.ticketCount = ticketCount;
	}

	public ArrayList<PayObject> getPayList() {
		return payList;
	}

	public void setPayList(ArrayList<PayObject> payList) {
		this.payList = payList;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public String getFromActivity() {
		return fromActivity;
	}

	public void setFromActivity(String fromActivity) {
		this.fromActivity = fromActivity;
	}

	public String getLinkMobile() {
		return linkMobile;
	}

	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}
}
