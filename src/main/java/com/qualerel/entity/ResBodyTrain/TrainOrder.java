/*
 * Summarises a single train ticket order as one entry of an order list: identifiers, status text
 * and code, booking and expiry times, departure time, stations, train number and price. Each value
 * is a string stored and returned as given, with no parsing or cross-field checks, so a status
 * code and its text can disagree if set separately.
 */
package com.qualerel.entity.ResBodyTrain;

import java.io.Serializable;

/**
 * 火车票订单信息
 */

public class TrainOrder implements Serializable {
    /**
     * Fixed stream version for Java serialization of list entries; changing it breaks reading
     * previously serialized orders.
     */
    private static final long serialVersionUID = -3801717566691346268L;

    /**
     * 购票时间
     */
    private String bookDateTime;
    /**
     * 过期时间
     */
    private String expireDateTime;
    /**
     * 出发站
     */
    private String fromCn;
    /**
     * 出发时间
     */
    private String fromDateTime;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 同程订单ID
     */
    private String orderSerId;
    /**
     * 订单状态
     */
    private String orderState;
    /**
     * 订单状态值
     */
    private String orderStateCode;
    /**
     * 订单价格
     */
    private String price;
    /**
     * 到达站
     */
    private String toCn;
    /**
     * 车次号
     */
    private String trainNo;

    public String getBookDateTime() {
        return bookDateTime;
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

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the second order identifier, kept separate from orderId with no link enforced
     * between the two.
     */
    public String getOrderSerId() {
        return orderSerId;
    }

    public String getOrderState() {
        return orderState;
    }

    /**
     * Returns the status code string; it is independent of getOrderState and is not converted to a
     * number.
     */
    public String getOrderStateCode() {
        return orderStateCode;
    }

    /**
     * Price is a raw string; callers summing order prices must parse it first.
     */
    public String getPrice() {
        return price;
    }

    public String getToCn() {
        return toCn;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public void setBookDateTime(String bookDateTime) {
        this.bookDateTime = bookDateTime;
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSerId(String orderSerId) {
        this.orderSerId = orderSerId;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOrderStateCode(String orderStateCode) {
        this.orderStateCode = orderStateCode;
    }

    /**
     * Accepts any string, including null.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setToCn(String toCn) {
        this.toCn = toCn;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }
}
