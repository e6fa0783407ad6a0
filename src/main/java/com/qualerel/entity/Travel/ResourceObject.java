/*
 * Serializable pair of useDate and priceRelatedId strings with plain getters and setters. Both
 * stay null until set, and the date is not parsed.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class ResourceObject implements Serializable {
    private String useDate;
    private String priceRelatedId;

    public String getPriceRelatedId() {
        return priceRelatedId;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setPriceRelatedId(String priceRelatedId) {
        this.priceRelatedId = priceRelatedId;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }
}
