/*
 * Carries a project type and a useNew value, both as strings, so useNew is not a boolean here and
 * holds whatever text is set.
 */
package com.qualerel.entity.ReqBody;

public class GetPayNoticeReqBody {
    private String projectType;
    private String useNew;

    public String getProjectType() {
        return this.projectType;
    }

    public String getUseNew() {
        return this.useNew;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setUseNew(String useNew) {
        this.useNew = useNew;
    }
}
