/*
 * Holds two text values, dest and showName, set and read independently with no validation; both
 * are null on a new instance.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class HolidayKeywordObject implements Serializable{

    private String dest;
    private String showName;

    public String getDest() {
        return dest;
    }

    public String getShowName() {
        return showName;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

}
