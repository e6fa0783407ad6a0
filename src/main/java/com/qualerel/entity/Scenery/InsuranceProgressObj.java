/*
 * Serializable holder for three Strings: a progress code, its description and an insurance amount,
 * with a getter and setter for each.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class InsuranceProgressObj implements Serializable {
    private String insProgress;// 保险进度xsd:string
    private String insProgressDesc;// 保险进度说明xsd:string
    /**
     * The amount is text, so any sum or comparison must parse it and handle null or malformed
     * values first.
     */
    private String insuranceMoney;// 保险费用xsd:string

    public String getInsProgress() {
        return insProgress;
    }

    public String getInsProgressDesc() {
        return insProgressDesc;
    }

    public String getInsuranceMoney() {
        return insuranceMoney;
    }

    public void setInsProgress(String insProgress) {
        this.insProgress = insProgress;
    }

    public void setInsProgressDesc(String insProgressDesc) {
        this.insProgressDesc = insProgressDesc;
    }

    public void setInsuranceMoney(String insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }

}
