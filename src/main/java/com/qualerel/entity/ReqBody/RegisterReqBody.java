/*
 * Holds a registration request: login name, password, verify code, a reference id and the client
 * IP. Each is a String stored and returned as set, with no format, length or matching checks in
 * this class, and each is null until set.
 */
package com.qualerel.entity.ReqBody;

public class RegisterReqBody {
    private String clientIp;
    private String loginName;
    private String password;
    private String refId;
    private String verifyCode;

    public String getClientIp() {
        return this.clientIp;
    }

    public String getLoginName() {
        return this.loginName;
    }

    public String getPassword() {
        return this.password;
    }

    public String getRefId() {
        return this.refId;
    }

    public String getVerifyCode() {
        return this.verifyCode;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
