/*
 * Pairs a price id with a head count for one traveller choice; both fields are public, so code may
 * set them directly as well as through the setters.
 */
package com.qualerel.entity.vacation;

/**
 * 选择出行人节点实体类
 *
 */
public class HolidayPriceObject {
    public String personCount;//人员数量
    public String priceId;//价格ID

    public String getPersonCount() {
        return personCount;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }
}
