/*
 * Holds the full description of one bookable cabin offer: room codes and type, adult, child and
 * baby price variants, agreement, policy, product and merchant identifiers, flag fields and ticket
 * counts. Every value is a String that its setter stores unchanged and its getter returns, so no
 * parsing, validation or cross-field rule is applied here. The class is serializable with a fixed
 * version id.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * 仓位对象
 * 
 *
 */
public class CabinObject implements Serializable{

	
	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after fields are
	 * added or removed: fields missing from the stream stay null, and unknown fields in the stream
	 * are ignored. Changing this value makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String accCabinDesc;
	private String agreementId;
	private String baseRoomCode;
	/**
	 * Flag-like fields such as canUseCoupon, isItinerary and isSellBabyTiecket are strings, not
	 * booleans. The values they accept are set by whoever fills them, and nothing here maps them
	 * to true or false.
	 */
	private String canUseCoupon;
	/**
	 * This and the other price fields are text, so summing or comparing them needs parsing first;
	 * as strings, "1200" compares less than "980".
	 */
	private String clientChildPrice;
	private String clientManPrice;
	private String clientNoProfitTicketPrice;
	private String clientTicketPrice;
	/**
	 * Fields whose second letter is upper case (dPBabyPrice, fProductID, nKSystemTicketPrice, pID)
	 * have accessors with a lower-case letter after get or set, such as getdPBabyPrice. Under
	 * JavaBeans rules that yields the property name dPBabyPrice, equal to the field, whereas
	 * getDPBabyPrice would yield DPBabyPrice.
	 */
	private String dPBabyPrice;
	private String dPChildPrice;
	private String dPManPrice;
	private String discountRate;
	private String fProductID;
	private String fProductName;
	private String flightAgreementType;
	private String foreProfit;
	private String insuranceTax;
	private String isItinerary;
	private String isSellBabyTiecket;
	private String merchantID;
	private String nKSystemTicketPrice;
	/**
	 * agreementId, policyId, pID, merchantID, roomRuleId and the product fields are identifier
	 * strings copied through as they are. Nothing here checks that they refer to anything.
	 */
	private String policyId;
	private String pID;
	private String processType;
	private String realRoomCode;
	private String redPacket;
	/**
	 * roomDes, ticketsDes and accCabinDesc hold text that is not derived from the code or price
	 * fields. If they are set separately, nothing keeps them consistent with those fields.
	 */
	private String roomDes;
	private String roomPriceType;
	private String roomRuleId;
	private String roomType;
	private String shapeType;
	/**
	 * Stored as text like ticketsNum, so a check against a requested count must parse both values
	 * first. Null means no value was set.
	 */
	private String spareCode;//最低可购票数
	private String subPriceType;
	private String sysManTicketPrice;
	private String systemBaseTicketPrice;
	private String ticketType;
	private String ticketsDes;
	/**
	 * ticketsNum is a string count. An empty or non-numeric value is accepted here and only fails
	 * once a caller parses it; for example, Integer.parseInt("") throws NumberFormatException.
	 */
	private String ticketsNum;
	
		
	public String getAccCabinDesc() {
		return accCabinDesc;
	}
	public String getAgreementId() {
		return agreementId;
	}
	public String getBaseRoomCode() {
		return baseRoomCode;
	}
	public String getCanUseCoupon() {
		return canUseCoupon;
	}
	public String getClientChildPrice() {
		return clientChildPrice;
	}
	public String getClientManPrice() {
		return clientManPrice;
	}
	public String getClientNoProfitTicketPrice() {
		return clientNoProfitTicketPrice;
	}
	public String getClientTicketPrice() {
		return clientTicketPrice;
	}
	public String getDiscountRate() {
		return discountRate;
	}
	public String getFlightAgreementType() {
		return flightAgreementType;
	}
	public String getForeProfit() {
		return foreProfit;
	}
	public String getInsuranceTax() {
		return insuranceTax;
	}
	public String getIsItinerary() {
		return isItinerary;
	}
	public String getIsSellBabyTiecket() {
		return isSellBabyTiecket;
	}
	public String getMerchantID() {
		return merchantID;
	}
	public String getPolicyId() {
		return policyId;
	}
	public String getProcessType() {
		return processType;
	}
	public String getRealRoomCode() {
		return realRoomCode;
	}
	public String getRedPacket() {
		return redPacket;
	}
	public String getRoomDes() {
		return roomDes;
	}
	public String getRoomPriceType() {
		return roomPriceType;
	}
	public String getRoomRuleId() {
		return roomRuleId;
	}
	public String getRoomType() {
		return roomType;
	}
	public String getShapeType() {
		return shapeType;
	}
	public String getSpareCode() {
		return spareCode;
	}
	public String getSubPriceType() {
		return subPriceType;
	}
	public String getSysManTicketPrice() {
		return sysManTicketPrice;
	}
	public String getSystemBaseTicketPrice() {
		return systemBaseTicketPrice;
	}
	public String getTicketType() {
		return ticketType;
	}
	public String getTicketsDes() {
		return ticketsDes;
	}
	public String getTicketsNum() {
		return ticketsNum;
	}
	public String getdPBabyPrice() {
		return dPBabyPrice;
	}
	public String getdPChildPrice() {
		return dPChildPrice;
	}
	public String getdPManPrice() {
		return dPManPrice;
	}
	public String getfProductID() {
		return fProductID;
	}
	public String getfProductName() {
		return fProductName;
	}
	public String getnKSystemTicketPrice() {
		return nKSystemTicketPrice;
	}
	public String getpID() {
		return pID;
	}
	public void setAccCabinDesc(String accCabinDesc) {
		this.accCabinDesc = accCabinDesc;
	}
	public void setAgreementId(String agreementId) {
		this.agreementId = agreementId;
	}
	public void setBaseRoomCode(String baseRoomCode) {
		this.baseRoomCode = baseRoomCode;
	}
	public void setCanUseCoupon(String canUseCoupon) {
		this.canUseCoupon = canUseCoupon;
	}
	public void setClientChildPrice(String clientChildPrice) {
		this.clientChildPrice = clientChildPrice;
	}
	public void setClientManPrice(String clientManPrice) {
		this.clientManPrice = clientManPrice;
	}
	public void setClientNoProfitTicketPrice(String clientNoProfitTicketPrice) {
		this.clientNoProfitTicketPrice = clientNoProfitTicketPrice;
	}
	public void setClientTicketPrice(String clientTicketPrice) {
		this.clientTicketPrice = clientTicketPrice;
	}
	public void setDiscountRate(String discountRate) {
		this.discountRate = discountRate;
	}
	public void setFlightAgreementType(String flightAgreementType) {
		this.flightAgreementType = flightAgreementType;
	}
	public void setForeProfit(String foreProfit) {
		this.foreProfit = foreProfit;
	}
	public void setInsuranceTax(String insuranceTax) {
		this.insuranceTax = insuranceTax;
	}
	public void setIsItinerary(String isItinerary) {
		this.isItinerary = isItinerary;
	}
	public void setIsSellBabyTiecket(String isSellBabyTiecket) {
		this.isSellBabyTiecket = isSellBabyTiecket;
	}
	public void setMerchantID(String merchantID) {
		this.merchantID = merchantID;
	}
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}
	public void setProcessType(String processType) {
		this.processType = processType;
	}
	public void setRealRoomCode(String realRoomCode) {
		this.realRoomCode = realRoomCode;
	}
	public void setRedPacket(String redPacket) {
		this.redPacket = redPacket;
	}
	public void setRoomDes(String roomDes) {
		this.roomDes = roomDes;
	}
	public void setRoomPriceType(String roomPriceType) {
		this.roomPriceType = roomPriceType;
	}
	public void setRoomRuleId(String roomRuleId) {
		this.roomRuleId = roomRuleId;
	}
	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}
	public void setShapeType(String shapeType) {
		this.shapeType = shapeType;
	}
	public void setSpareCode(String spareCode) {
		this.spareCode = spareCode;
	}
	public void setSubPriceType(String subPriceType) {
		this.subPriceType = subPriceType;
	}
	public void setSysManTicketPrice(String sysManTicketPrice) {
		this.sysManTicketPrice = sysManTicketPrice;
	}
	public void setSystemBaseTicketPrice(String systemBaseTicketPrice) {
		this.systemBaseTicketPrice = systemBaseTicketPrice;
	}
	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}
	public void setTicketsDes(String ticketsDes) {
		this.ticketsDes = ticketsDes;
	}
	public void setTicketsNum(String ticketsNum) {
		this.ticketsNum = ticketsNum;
	}
	public void setdPBabyPrice(String dPBabyPrice) {
		this.dPBabyPrice = dPBabyPrice;
	}
	public void setdPChildPrice(String dPChildPrice) {
		this.dPChildPrice = dPChildPrice;
	}
	public void setdPManPrice(String dPManPrice) {
		this.dPManPrice = dPManPrice;
	}
	public void setfProductID(String fProductID) {
		this.fProductID = fProductID;
	}
	public void setfProductName(String fProductName) {
		this.fProductName = fProductName;
	}
	public void setnKSystemTicketPrice(String nKSystemTicketPrice) {
		this.nKSystemTicketPrice = nKSystemTicketPrice;
	}
	public void setpID(String pID) {
		this.pID = pID;
	}
	
	
	
	
	
}
