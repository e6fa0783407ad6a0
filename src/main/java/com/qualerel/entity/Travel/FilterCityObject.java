/*
 * Serializable holder of a count, a cId and a cName, all strings with plain getters and setters.
 * Every field stays null until it is set.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class FilterCityObject implements Serializable {
    private String count;
    private String cId;
    private String cName;

    public String getCount() {
        return count;
    }

    /**
     * The lowercase c after "get" keeps the JavaBeans property name equal to the field name cId.
     */
    public String getcId() {
        return cId;
    }

    public String getcName() {
        return cName;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }


}
