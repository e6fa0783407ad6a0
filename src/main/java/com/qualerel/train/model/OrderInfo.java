package com.qualerel.train.model;

import com.qualerel.entity.vacation.PaymentObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so any field change alters the computed id and older serialized
 * orders no longer read back.
 */
public class OrderInfo implements Serializable {
	/**
	 * status defaults to "0" rather than empty.
	 */
	private String status = "0";
	private String contactName = "";
	private String contactPhone = "";
	private String trainNo = "";
	private String fromStation = "";
	private String toStation = "";
	private String seatType = "";
	private String departTime = "";
	private String arriveTime = "";
	private String duration = "";
	private String extraNote = "";
	private String price = "";
	private String paymentMethod = "";
	/**
	 * payments starts null; callers must set it before iterating.
	 */
	private ArrayList<PaymentObject> payments;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setPayments(ArrayList<PaymentObject> payments) {
		this.payments = payments;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getContactPhone() {
		return this.contactPhone;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getPaymentMethod() {
		return this.paymentMethod;
	}

	public ArrayList<PaymentObject> getPayments() {
		// Returns the stored list itself, so caller edits change this order.
		return this.payments;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactName() {
		return this.contactName;
	}

	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	public String getDepartTime() {
		return this.departTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getArriveTime() {
		return this.arriveTime;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getDuration() {
		return this.duration;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	/**
	 * price has no setter here, so it stays empty unless set by deserialization.
	 */
	public String getPrice() {
		return this.price;
	}

	public void setFromStation(String fromStation) {
		this.fromStation = fromStation;
	}

	public String getTrainNo() {
		return this.trainNo;
	}

	public void setToStation(String toStation) {
		this.toStation = toStation;
	}

	public String getFromStation() {
		return this.fromStation;
	}

	public void setSeatType(String seatType) {
		this.seatType = seatType;
	}

	public String getToStation() {
		return this.toStation;
	}

	public String getSeatType() {
		return this.seatType;
	}

	// The holiday and cruise payment screens read the same slots under their payment names:
	// fromStation is the order id, toStation the order serial id, contactName the pay order id,
	// contactPhone the instalment batch id, trainNo the order's total amount, price the amount of
	// the chosen instalment, departTime the line name (goods name), duration the person count
	// (tickets), seatType the screen that filled the bundle and payments the payment ways.
	public String getOrderId() {
		return this.fromStation;
	}

	public String getOrderSerialId() {
		return this.toStation;
	}

	public String getPayOrderId() {
		return this.contactName;
	}

	public void setPayOrderId(String payOrderId) {
		this.contactName = payOrderId;
	}

	public String getBatchId() {
		return this.contactPhone;
	}

	public void setBatchId(String batchId) {
		this.contactPhone = batchId;
	}

	public String getTotalAmount() {
		return this.trainNo;
	}

	public void setPayAmount(String payAmount) {
		this.price = payAmount;
	}

	public String getGoodsName() {
		return this.departTime;
	}

	public String getTickets() {
		return this.duration;
	}

	public String getFromActivity() {
		return this.seatType;
	}

	public ArrayList<PaymentObject> getPaymentList() {
		return this.payments;
	}
}
