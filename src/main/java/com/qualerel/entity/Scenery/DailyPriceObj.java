/*
 * Describes one date's price entry: amount, cash value, date, limit fields, a payment flag and a
 * price id, all kept as Strings in a Serializable class.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class DailyPriceObj implements Serializable{
    /**
     * amount and cash are text, so totals need parsing first; a null or empty value makes a
     * numeric parse throw.
     */
    private String amount;// 价格xsd:string
    private String cash;// 返利xsd:string
    private String date;// 日期xsd:string
    /**
     * The flag is compared as text, so "1" and "01" differ, and no other value is rejected here.
     */
    private String isCashOrder;// 是否现场支付 0：否 1：是xsd:string
    private String limitMoney;// 是否保险xsd:string
    private String limitNum;// 剩余数量xsd:string
    private String priceId;// 价格Idxsd:string

    public String getAmount() {
        return amount;
    }

    public String getCash() {
        return cash;
    }

    public String getDate() {
        return date;
    }

    public String getIsCashOrder() {
        return isCashOrder;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsCashOrder(String isCashOrder) {
        this.isCashOrder = isCashOrder;
    }

    public void setLimitMoney(String limitMoney) {
        this.limitMoney = limitMoney;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

}
