/*
 * Serializable pair of srId and srName strings with plain getters and setters. Both fields are
 * null until set.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class FilterSceneryObject implements Serializable{
    private String srId;
    private String srName;

    public String getSrId() {
        return srId;
    }

    public String getSrName() {
        return srName;
    }

    public void setSrId(String srId) {
        this.srId = srId;
    }

    public void setSrName(String srName) {
        this.srName = srName;
    }
}
