/*
 * Carries a version number and a version type as strings; the version number is neither parsed nor
 * compared here, so "1.2" and "1.10" are just text.
 */
package com.qualerel.entity.ReqBody;

public class GetVersionInfoReqBody {
    private String versionNumber;
    private String versionType;

    public String getVersionNumber() {
        return this.versionNumber;
    }

    public String getVersionType() {
        return this.versionType;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }
}
