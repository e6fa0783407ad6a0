/*
 * Serializable holder for one insured person's document number, document type id, name and state
 * flag, all Strings with plain accessors.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * 投保人信息
 * 
 */
public class InsurantModelObj implements Serializable {
    private String insAccount;// 投保证件号码xsd:string
    private String insId;// 证件类型IdxsdId
    private String insName;// 投保人姓名xsd:string
    /**
     * The state flag is held as text, so a caller testing for the current record compares against
     * "1" with equals; other values pass through unchecked.
     */
    private String insState;// 是否是最新数据:1 已经最新2 已经过时xsd:string

    public String getInsAccount() {
        return insAccount;
    }

    public String getInsId() {
        return insId;
    }

    public String getInsName() {
        return insName;
    }

    public String getInsState() {
        return insState;
    }

    public void setInsAccount(String insAccount) {
        this.insAccount = insAccount;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setInsState(String insState) {
        this.insState = insState;
    }

}
