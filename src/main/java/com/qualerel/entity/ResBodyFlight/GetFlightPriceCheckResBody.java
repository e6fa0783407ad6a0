/*
 * Holds the result of a price check as plain text values: a success flag and an error message, ids
 * for the check and the order, two change flags, and seven items that each come as an old and a
 * new value. The class only stores and returns what its setters are given; it computes, compares
 * and checks nothing. Every field starts as null and stays null until its setter is called.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * @类描述：价格校验
 */
public class GetFlightPriceCheckResBody {

	
	/**
	 * Every field is a String, so amounts, times and flags are kept as received and must be parsed
	 * by whoever reads them. A missing value shows up as null, not as zero or false.
	 */
	private String checkPriceId;
	private String errorMsg;
	private String infoIsChange;
	/**
	 * The flag is text, so a success test means comparing strings, and null has to be handled
	 * apart from any failure value.
	 */
	private String isSuc;
	/**
	 * The new-prefixed fields from here and the old-prefixed fields below form seven matching
	 * pairs, such as newSystemPrice with oldSystemPrice. Nothing here checks that both sides of a
	 * pair are set.
	 */
	private String newBuildFareTotal;
	private String newCustomerShouldPay;
	private String newCustomerTicketPrice;
	private String newDPPrice;
	private String newFlyOffTime;
	private String newSystemPrice;
	private String newTaxFareTotal;
	/**
	 * Keeping both sides of each pair lets a reader show the before and after values side by side.
	 * Any difference between them is not worked out by this class.
	 */
	private String oldBuildFareTotal;
	private String oldCustomerShouldPay;
	private String oldCustomerTicketPrice;
	private String oldDPPrice;
	private String oldFlyOffTime;
	private String oldSystemPrice;
	private String oldTaxFareTotal;
	private String orderId;
	private String orderSerialId;
	private String policyIsChange;
	
	
	
	/**
	 * The getters return the stored references unchanged and put no default in place of null.
	 */
	public String getCheckPriceId() {
		return checkPriceId;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public String getInfoIsChange() {
		return infoIsChange;
	}
	public String getIsSuc() {
		return isSuc;
	}
	public String getNewBuildFareTotal() {
		return newBuildFareTotal;
	}
	public String getNewCustomerShouldPay() {
		return newCustomerShouldPay;
	}
	public String getNewCustomerTicketPrice() {
		return newCustomerTicketPrice;
	}
	public String getNewDPPrice() {
		return newDPPrice;
	}
	public String getNewFlyOffTime() {
		return newFlyOffTime;
	}
	public String getNewSystemPrice() {
		return newSystemPrice;
	}
	public String getNewTaxFareTotal() {
		return newTaxFareTotal;
	}
	public String getOldBuildFareTotal() {
		return oldBuildFareTotal;
	}
	public String getOldCustomerShouldPay() {
		return oldCustomerShouldPay;
	}
	public String getOldCustomerTicketPrice() {
		return oldCustomerTicketPrice;
	}
	public String getOldDPPrice() {
		return oldDPPrice;
	}
	public String getOldFlyOffTime() {
		return oldFlyOffTime;
	}
	public String getOldSystemPrice() {
		return oldSystemPrice;
	}
	public String getOldTaxFareTotal() {
		return oldTaxFareTotal;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderSerialId() {
		return orderSerialId;
	}
	public String getPolicyIsChange() {
		return policyIsChange;
	}
	/**
	 * The setters overwrite without checks. Setting a field twice keeps only the last value, and
	 * null is accepted.
	 */
	public void setCheckPriceId(String checkPriceId) {
		this.checkPriceId = checkPriceId;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setInfoIsChange(String infoIsChange) {
		this.infoIsChange = infoIsChange;
	}
	public void setIsSuc(String isSuc) {
		this.isSuc = isSuc;
	}
	public void setNewBuildFareTotal(String newBuildFareTotal) {
		this.newBuildFareTotal = newBuildFareTotal;
	}
	public void setNewCustomerShouldPay(String newCustomerShouldPay) {
		this.newCustomerShouldPay = newCustomerShouldPay;
	}
	public void setNewCustomerTicketPrice(String newCustomerTicketPrice) {
		this.newCustomerTicketPrice = newCustomerTicketPrice;
	}
	public void setNewDPPrice(String newDPPrice) {
		this.newDPPrice = newDPPrice;
	}
	public void setNewFlyOffTime(String newFlyOffTime) {
		this.newFlyOffTime = newFlyOffTime;
	}
	public void setNewSystemPrice(String newSystemPrice) {
		this.newSystemPrice = newSystemPrice;
	}
	public void setNewTaxFareTotal(String newTaxFareTotal) {
		this.newTaxFareTotal = newTaxFareTotal;
	}
	public void setOldBuildFareTotal(String oldBuildFareTotal) {
		this.oldBuildFareTotal = oldBuildFareTotal;
	}
	public void setOldCustomerShouldPay(String oldCustomerShouldPay) {
		this.oldCustomerShouldPay = oldCustomerShouldPay;
	}
	public void setOldCustomerTicketPrice(String oldCustomerTicketPrice) {
		this.oldCustomerTicketPrice = oldCustomerTicketPrice;
	}
	public void setOldDPPrice(String oldDPPrice) {
		this.oldDPPrice = oldDPPrice;
	}
	public void setOldFlyOffTime(String oldFlyOffTime) {
		this.oldFlyOffTime = oldFlyOffTime;
	}
	public void setOldSystemPrice(String oldSystemPrice) {
		this.oldSystemPrice = oldSystemPrice;
	}
	public void setOldTaxFareTotal(String oldTaxFareTotal) {
		this.oldTaxFareTotal = oldTaxFareTotal;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
	public void setPolicyIsChange(String policyIsChange) {
		this.policyIsChange = policyIsChange;
	}
	
	
}
