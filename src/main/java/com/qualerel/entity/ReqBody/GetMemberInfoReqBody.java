/*
 * Holds the two keys of a member lookup, login name and member id; this class requires neither,
 * and both start null.
 */
package com.qualerel.entity.ReqBody;

public class GetMemberInfoReqBody {
    private String loginName;
    private String memberId;

    public String getLoginName() {
        return this.loginName;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
