/*
 * Holds two strings, p and queryDate, each with a plain getter and setter and no checks; both stay
 * null until set.
 */
package com.qualerel.entity.ReqBody;

/**
 * 车次信息信息更新的requestBody
 *
 */
public class UpdateTrainInfoReqBody {
    private String p;
    private String queryDate;

    public String getP() {
        return p;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }
}
