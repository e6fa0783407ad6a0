/*
 * Serializable pair of num and tips strings with plain getters and setters. Both fields stay null
 * until set.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class OrderTipsObject implements Serializable {
    private String num;
    private String tips;

    public String getNum() {
        return num;
    }

    public String getTips() {
        return tips;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
