/*
 * Serializable holder of pId, tId, mrId and stateCode strings with plain getters and setters. All
 * four stay null until set.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class TravelActivityDetailObject implements Serializable {
    private String pId;
    private String tId;
    private String mrId;
    private String stateCode;

    public String getMrId() {
        return mrId;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getpId() {
        return pId;
    }

    /**
     * gettId and settId keep the lowercase t so the JavaBeans property name matches the field tId.
     */
    public String gettId() {
        return tId;
    }

    public void setMrId(String mrId) {
        this.mrId = mrId;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }
}
