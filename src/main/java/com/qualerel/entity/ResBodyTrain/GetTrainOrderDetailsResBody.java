/*
 * Models the detail response for one train ticket order: identifiers and status, booking and
 * expiry times, route and train, adult, child and insurance pricing, contact and receipt mailing
 * data, and the passenger list. Every scalar value is kept as a raw string, so any date parsing,
 * numeric arithmetic or flag interpretation happens in callers. Passenger entries are nested
 * Passenger instances held in an ArrayList that stays null until setLisPassengers is called.
 * Nothing here relates the totals to the unit prices or to payPrice.
 */
package com.qualerel.entity.ResBodyTrain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 通过订单ID获取火车票订单详情的响应参数
 */

public class GetTrainOrderDetailsResBody implements Serializable {
    /**
     * Fixed stream version for Java serialization; altering it breaks reading instances that were
     * serialized before the change.
     */
    private static final long serialVersionUID = -2223085857097359236L;


    /**
     * Adult and child totals and unit prices are separate strings; none is computed from another,
     * so a caller that sets a unit price must also set the matching total itself.
     */
    private String adultTotalPrice;
    private String adultUnitPrice;
    private String bookDateTime;
    /**
     * Permission flags are plain strings rather than booleans, so callers compare against whatever
     * text the response uses.
     */
    private String canCancel;
    private String canPay;
    private  String childrenTotalPrice;
    private String childrenUnitPrice;
    private String contactName;
    private String contactPhone;
    /**
     * Expiry, booking and travel times are stored unparsed; no format or ordering between them is
     * checked.
     */
    private String expireDateTime;
    private String fromCn;
    private String fromDateTime;
    private String fromStationType;
    /**
     * Insurance amounts are kept apart from the ticket prices; payPrice is set independently and
     * is not derived from these fields.
     */
    private String insurancePrice;
    private String insuranceUnitPrice;
    private String journeyType;
    /**
     * Null until setLisPassengers runs, so an empty passenger list and a missing one are different
     * states for callers.
     */
    private ArrayList<Passenger> lisPassengers;
    private String orderId;
    private String orderRejectReason;
    private String orderSerId;
    /**
     * The status text and its code are independent fields; updating one leaves the other
     * unchanged.
     */
    private String orderStatus;
    private String orderStatusCode;
    private String payPrice;
    private String paymentType;
    /**
     * Receipt mailing fields have no checks and stay null unless their setters are called.
     */
    private String receiptAddress;
    private String receiptName;
    private String receiptPhone;
    private String receiptPostCode;
    private String receiptPostDate;
    /**
     * The field name starts with a capital letter while its accessors are getReceiptSendNo and
     * setReceiptSendNo, so code reading field names and code reading accessor names see different
     * spellings.
     */
    private String ReceiptSendNo;
    private String toCn;
    private String toDateTime;
    private String toStationType;
    private String trainNo;


    public String getAdultTotalPrice() {
        return adultTotalPrice;
    }

    public String getAdultUnitPrice() {
        return adultUnitPrice;
    }

    public String getBookDateTime() {
        return bookDateTime;
    }

    public String getCanCancel() {
        return canCancel;
    }

    public String getCanPay() {
        return canPay;
    }

    public String getChildrenTotalPrice() {
        return childrenTotalPrice;
    }

    public String getChildrenUnitPrice() {
        return childrenUnitPrice;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getExpireDateTime() {
        return expireDateTime;
    }

    public String getFromCn() {
        return fromCn;
    }

    public String getFromDateTime() {
        return fromDateTime;
    }

    public String getFromStationType() {
        return fromStationType;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public String getInsuranceUnitPrice() {
        return insuranceUnitPrice;
    }

    public String getJourneyType() {
        return journeyType;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change this
     * object's passengers.
     */
    public ArrayList<Passenger> getLisPassengers() {
        return lisPassengers;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderRejectReason() {
        return orderRejectReason;
    }

    public String getOrderSerId() {
        return orderSerId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    /**
     * Returns the payable amount string exactly as set; no currency or numeric format is enforced.
     */
    public String getPayPrice() {
        return payPrice;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public String getReceiptPostCode() {
        return receiptPostCode;
    }

    public String getReceiptPostDate() {
        return receiptPostDate;
    }

    /**
     * Reads the capitalised ReceiptSendNo field.
     */
    public String getReceiptSendNo() {
        return ReceiptSendNo;
    }

    public String getToCn() {
        return toCn;
    }

    public String getToDateTime() {
        return toDateTime;
    }

    public String getToStationType() {
        return toStationType;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public void setAdultTotalPrice(String adultTotalPrice) {
        this.adultTotalPrice = adultTotalPrice;
    }

    public void setAdultUnitPrice(String adultUnitPrice) {
        this.adultUnitPrice = adultUnitPrice;
    }

    public void setBookDateTime(String bookDateTime) {
        this.bookDateTime = bookDateTime;
    }

    public void setCanCancel(String canCancel) {
        this.canCancel = canCancel;
    }

    public void setCanPay(String canPay) {
        this.canPay = canPay;
    }

    public void setChildrenTotalPrice(String childrenTotalPrice) {
        this.childrenTotalPrice = childrenTotalPrice;
    }

    public void setChildrenUnitPrice(String childrenUnitPrice) {
        this.childrenUnitPrice = childrenUnitPrice;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setExpireDateTime(String expireDateTime) {
        this.expireDateTime = expireDateTime;
    }

    public void setFromCn(String fromCn) {
        this.fromCn = fromCn;
    }

    public void setFromDateTime(String fromDateTime) {
        this.fromDateTime = fromDateTime;
    }

    public void setFromStationType(String fromStationType) {
        this.fromStationType = fromStationType;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public void setInsuranceUnitPrice(String insuranceUnitPrice) {
        this.insuranceUnitPrice = insuranceUnitPrice;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show through getLisPassengers,
     * and null is accepted.
     */
    public void setLisPassengers(ArrayList<Passenger> lisPassengers) {
        this.lisPassengers = lisPassengers;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderRejectReason(String orderRejectReason) {
        this.orderRejectReason = orderRejectReason;
    }

    public void setOrderSerId(String orderSerId) {
        this.orderSerId = orderSerId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }

    /**
     * Accepts any string, including null or an empty value; no parsing happens, so malformed
     * amounts surface only where callers convert them.
     */
    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public void setReceiptPostCode(String receiptPostCode) {
        this.receiptPostCode = receiptPostCode;
    }

    public void setReceiptPostDate(String receiptPostDate) {
        this.receiptPostDate = receiptPostDate;
    }

    /**
     * No this qualifier is needed because the parameter receiptSendNo and the field ReceiptSendNo
     * differ in case and do not shadow each other.
     */
    public void setReceiptSendNo(String receiptSendNo) {
        ReceiptSendNo = receiptSendNo;
    }

    public void setToCn(String toCn) {
        this.toCn = toCn;
    }

    public void setToDateTime(String toDateTime) {
        this.toDateTime = toDateTime;
    }

    public void setToStationType(String toStationType) {
        this.toStationType = toStationType;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }


    /**
     * Non-static inner class, so each Passenger is bound to an enclosing order instance: create it
     * with order.new Passenger(), and Java serialization of a Passenger also writes that enclosing
     * order.
     */
    public class Passenger implements Serializable {

        /**
         * Separate stream version for the nested type, checked when passenger entries are
         * deserialized.
         */
        private static final long serialVersionUID = 2035010587779374209L;
        /**乘客id*/
        private String passengerId;
        /**乘客姓名*/
        private String name;
        /**乘客类型*/
        private String passType;
        /**证件类型*/
        private String papersType;
        /**证件号码*/
        private String papersId;
        /**车厢号*/
        private String carNo;
        /**
         * 乘客状态
         */
        private String pasStatus;
        /**
         * 坐席编号
         */
        private String seatNo;
        /**
         * 坐席名称
         */
        private String seatName;
        /**坐席类型*/
        private String seatType;
        /**保险状态*/
        private String insuranceStatus;
        /**
         * 保险单号
         */
        private String insuranceBillNo;
        /**
         *乘客状态中文含义
         **/
        private String refundStatusCn;
        /**
         * 退票状态
         */
        private String refundStatus;

        public String getCarNo() {
            return carNo;
        }

        public String getInsuranceBillNo() {
            return insuranceBillNo;
        }

        public String getInsuranceStatus() {
            return insuranceStatus;
        }

        public String getName() {
            return name;
        }

        public String getPapersId() {
            return papersId;
        }

        public String getPapersType() {
            return papersType;
        }

        /**
         * Returns the passenger status string; it is stored independently of refundStatus and
         * refundStatusCn.
         */
        public String getPasStatus() {
            return pasStatus;
        }

        public String getPassType() {
            return passType;
        }

        public String getPassengerId() {
            return passengerId;
        }

        /**
         * Refund status and its readable text are separate fields, and each setter below updates
         * only one of them, so callers must set both to keep them consistent.
         */
        public String getRefundStatus() {
            return refundStatus;
        }

        public String getRefundStatusCn() {
            return refundStatusCn;
        }

        public String getSeatName() {
            return seatName;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getSeatType() {
            return seatType;
        }

        /**
         * Car and seat values are stored as strings, so leading zeros or letters in car or seat
         * numbers are kept as given.
         */
        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setInsuranceBillNo(String insuranceBillNo) {
            this.insuranceBillNo = insuranceBillNo;
        }

        public void setInsuranceStatus(String insuranceStatus) {
            this.insuranceStatus = insuranceStatus;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPapersId(String papersId) {
            this.papersId = papersId;
        }

        public void setPapersType(String papersType) {
            this.papersType = papersType;
        }

        public void setPasStatus(String pasStatus) {
            this.pasStatus = pasStatus;
        }

        public void setPassType(String passType) {
            this.passType = passType;
        }

        public void setPassengerId(String passengerId) {
            this.passengerId = passengerId;
        }

        /**
         * Changing the refund status here does not touch refundStatusCn.
         */
        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundStatusCn(String refundStatusCn) {
            this.refundStatusCn = refundStatusCn;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
        }

        /**
         * Stores the seat type string as given; nothing ties it to seatName.
         */
        public void setSeatType(String seatType) {
            this.seatType = seatType;
        }
    }
}
