/*
 * Serializable holder of a count, a dosDay and a dosName as strings, each with a plain getter and
 * setter. Every field is null until set, and count is not parsed or checked.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class FilterDaysObject implements Serializable{
    private String count;
    private String dosDay;
    private String dosName;

    public String getCount() {
        return count;
    }

    public String getDosDay() {
        return dosDay;
    }

    public String getDosName() {
        return dosName;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDosDay(String dosDay) {
        this.dosDay = dosDay;
    }

    public void setDosName(String dosName) {
        this.dosName = dosName;
    }
}
