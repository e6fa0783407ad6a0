/*
 * Carries one train number as a string, with no format check.
 */
package com.qualerel.entity.ReqBody;

public class GetTrainScheduleByNoReqBody {
    private String trainNo;

    public String getTrainNo() {
        return this.trainNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }
}
