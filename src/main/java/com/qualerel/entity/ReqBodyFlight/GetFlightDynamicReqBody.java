/*
 * Holds three String values as a Serializable bean with plain accessors. Because every field is a
 * String, Java serialization can write an instance without extra handling.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;

/**
 *    航班动态接口 GetFlightDynamic
 */
public class GetFlightDynamicReqBody implements Serializable {

    /**
     * 航班号
     */
    private String flightNo;
    /**
     * 起飞城市code
     */
    private String fromCity;
    /**
     * 到达城市code
     */
    private String toCity;

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    /**
     * The from and to city codes are independent, and nothing prevents both from holding the same
     * code.
     */
    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }
}
