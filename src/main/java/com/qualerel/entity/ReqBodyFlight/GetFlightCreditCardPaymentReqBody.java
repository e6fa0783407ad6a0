/*
 * Holds twelve String values describing an order payment by card: order identifiers, card details
 * and the holder's credential data. It is a plain mutable bean whose setters store arguments
 * unchanged and whose getters return the stored references. No field depends on another. No
 * toString override exists, so Object.toString prints only the class name and hash code, not the
 * card fields.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * No constructor is declared, so the implicit no-argument one leaves all twelve fields null.
 */
public class GetFlightCreditCardPaymentReqBody {
    /**
     * 订单号
     */
    private String orderId;
    /**
     * orderSerialId
     */
    private String orderSerialId;
    /**
     * payId(用于支付)
     */
    private String payId;

    /**
     * 是否启用信用卡支付
     */
    private String handler;
    /**
     * 信用卡类型（001=' 92'；002=' 迪士尼卡'；003=' Visa'；004=' Discovery'；005=' Master'；006=' American Expr'）
     */
    private String cardType;
    /**
     * 信用卡号.
     */
    private String cardNO;
    /**
     * 信用卡有效期
     */
    private String cardPeriod;
    /**
     * 信用卡验证码
     */
    private String cardValCode;
    /**
     * 持卡人名称
     */
    private String cardMasterName;
    /**
     * 证件类型（01=身份证；02=港澳通行证；03=台胞证；04=护照）
     */
    private String credentialsType;
    /**
     * 证件号码
     */
    private String credentialsNO;
    /**
     * 信用卡绑定的手机号，默认传订单联系人的手机号
     */
    private String cardPhone;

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

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    /**
     * The type code keeps its leading zeros because it is a String. "003" stays "003", where an
     * int field would have turned it into 3.
     */
    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNO() {
        return cardNO;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    /**
     * The expiry is stored as given, with no format or date check, so its layout is whatever the
     * caller chose.
     */
    public String getCardPeriod() {
        return cardPeriod;
    }

    public void setCardPeriod(String cardPeriod) {
        this.cardPeriod = cardPeriod;
    }

    public String getCardValCode() {
        return cardValCode;
    }

    public void setCardValCode(String cardValCode) {
        this.cardValCode = cardValCode;
    }

    public String getCardMasterName() {
        return cardMasterName;
    }

    public void setCardMasterName(String cardMasterName) {
        this.cardMasterName = cardMasterName;
    }

    /**
     * Like cardType, the credential code keeps leading zeros: setCredentialsType("01") returns
     * "01", not 1.
     */
    public String getCredentialsType() {
        return credentialsType;
    }

    public void setCredentialsType(String credentialsType) {
        this.credentialsType = credentialsType;
    }

    public String getCredentialsNO() {
        return credentialsNO;
    }

    public void setCredentialsNO(String credentialsNO) {
        this.credentialsNO = credentialsNO;
    }

    /**
     * This class makes no fallback to any contact number. If the setter is never called, the
     * getter returns null.
     */
    public String getCardPhone() {
        return cardPhone;
    }

    public void setCardPhone(String cardPhone) {
        this.cardPhone = cardPhone;
    }
}
