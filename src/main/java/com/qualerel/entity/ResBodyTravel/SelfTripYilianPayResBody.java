/*
 * Holds two strings, payUrl and priceCheck, both null until set; the class does no validation or
 * parsing of either value.
 */
package com.qualerel.entity.ResBodyTravel;

public class SelfTripYilianPayResBody {
    private String payUrl;
    private String priceCheck;

    public String getPayUrl() {
        return payUrl;
    }

    public String getPriceCheck() {
        return priceCheck;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPriceCheck(String priceCheck) {
        this.priceCheck = priceCheck;
    }

}
