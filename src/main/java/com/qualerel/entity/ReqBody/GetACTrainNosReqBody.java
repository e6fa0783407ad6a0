/*
 * Carries a single dataVersion string, null until set and returned exactly as stored.
 */
package com.qualerel.entity.ReqBody;

public class GetACTrainNosReqBody {
    private String dataVersion;

    public String getDataVersion() {
        return this.dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }
}
