/*
 * Serializable entry of count, date, isInv, price and stats strings with plain getters and
 * setters. Every field is null until set.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class StRiliObject implements Serializable {

    private String count;//数量
    private String date;//日期
    /**
     * isInv is a string, not a boolean, so callers must compare its text themselves. A null value
     * falls into neither outcome of an equals check made on a constant string.
     */
    private String isInv;//是否有库存
    private String price;
    private String stats;

    public String getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public String getIsInv() {
        return isInv;
    }

    public String getPrice() {
        return price;
    }

    public String getStats() {
        return stats;
    }



    public void setCount(String count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsInv(String isInv) {
        this.isInv = isInv;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }
}
