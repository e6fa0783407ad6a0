/*
 * Carries one dataVersion string, stored and returned unchanged, null until set.
 */
package com.qualerel.entity.ReqBody;

public class GetTrainCityListReqBody {
    private String dataVersion;

    public String getDataVersion() {
        return this.dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }
}
