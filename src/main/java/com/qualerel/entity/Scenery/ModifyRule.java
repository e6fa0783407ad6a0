/*
 * Serializable holder for one set of change-rule values: a flag, an advance-day count, a charge,
 * its type, and a latest hour and minute, all kept as Strings.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * 改签规则
 * 
 */
public class ModifyRule implements Serializable{
    private String canModifyDate;// 是否可改签 2：改签附加 到此规则
    /**
     * The m-prefixed fields use accessors such as getmCharge, which JavaBeans naming maps to
     * properties like mCharge that match the field names.
     */
    private String mAdvanceDays;// 出发前可改签天数 MModifyAdvanceDays
    private String mCharge;// 改签费 MCharge
    private String mChargeType;// 改签费类型 MChargeType
    /**
     * Hour and minute are separate strings, so a caller forming a deadline must parse both and
     * combine them.
     */
    private String mEndHour;// 最晚改签时 MModifyEndHour
    private String mEndMinute;// 最晚改签分钟 MModifyEndMinute

    public String getCanModifyDate() {
        return canModifyDate;
    }

    public String getmAdvanceDays() {
        return mAdvanceDays;
    }

    public String getmCharge() {
        return mCharge;
    }

    public String getmChargeType() {
        return mChargeType;
    }

    public String getmEndHour() {
        return mEndHour;
    }

    public String getmEndMinute() {
        return mEndMinute;
    }

    public void setCanModifyDate(String canModifyDate) {
        this.canModifyDate = canModifyDate;
    }

    public void setmAdvanceDays(String mAdvanceDays) {
        this.mAdvanceDays = mAdvanceDays;
    }

    public void setmCharge(String mCharge) {
        this.mCharge = mCharge;
    }

    public void setmChargeType(String mChargeType) {
        this.mChargeType = mChargeType;
    }

    public void setmEndHour(String mEndHour) {
        this.mEndHour = mEndHour;
    }

    public void setmEndMinute(String mEndMinute) {
        this.mEndMinute = mEndMinute;
    }

}
