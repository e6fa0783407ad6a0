/*
 * Wraps one list of MemberShipHolidayObject entries; it is null until setHolidayLineList runs, and
 * both accessors pass the same reference through without copying.
 */
package com.qualerel.entity.resbodyvacation;

import com.qualerel.entity.vacation.MemberShipHolidayObject;

import java.util.ArrayList;

public class GetMembershipHolidayFavariteResBody {
    private ArrayList<MemberShipHolidayObject> holidayLineList;

    public ArrayList<MemberShipHolidayObject> getHolidayLineList() {
        return holidayLineList;
    }

    public void setHolidayLineList(ArrayList<MemberShipHolidayObject> holidayLineList) {
        this.holidayLineList = holidayLineList;
    }

}
