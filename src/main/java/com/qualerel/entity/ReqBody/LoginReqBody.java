/*
 * Holds the fields of a login request: login name and password, member id and user id, a social
 * type, and an isUserLogin value. All six are plain strings with unchecked accessors; the caller
 * decides which ones to fill, and unset fields stay null.
 */
package com.qualerel.entity.ReqBody;

public class LoginReqBody {
    /**
     * A flag-like value kept as text, not a boolean, so any string that is set is returned
     * unchanged.
     */
    private String isUserLogin;
    private String loginName;
    private String memberId;
    private String password;
    private String socialType;
    private String userId;

    public String getIsUserLogin() {
        return this.isUserLogin;
    }

    public String getLoginName() {
        return this.loginName;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getPassword() {
        return this.password;
    }

    public String getSocialType() {
        return this.socialType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setIsUserLogin(String isUserLogin) {
        this.isUserLogin = isUserLogin;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
