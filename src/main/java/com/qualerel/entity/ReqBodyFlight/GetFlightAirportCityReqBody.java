/*
 * Holds a single String option, initially null, with one plain getter and setter and no
 * validation.
 */
package com.qualerel.entity.ReqBodyFlight;

public class GetFlightAirportCityReqBody {
    /**
     * 0为获取最新数据 1为获取缓存中的数据(默认为1)
     */
    private String dataVersion;

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }
}
