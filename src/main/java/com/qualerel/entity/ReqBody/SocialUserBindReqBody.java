/*
 * Holds a request that binds a social account to a member: the social type, code, access token and
 * user id, plus login name, password, mobile, verify code and member id. All fields are strings
 * with plain accessors. Only needRealLogin gets a starting value, and the rest are null until set.
 */
package com.qualerel.entity.ReqBody;

public class SocialUserBindReqBody {
    private String accessToken;
    private String loginName;
    private String memberId;
    private String mobile;
    private String needRealLogin;
    private String password;
    private String socialCode;
    private String socialType;
    private String userId;
    private String verifyCode;

    /**
     * Leaves needRealLogin at "2", so a body built without calling setNeedRealLogin returns "2"
     * from its getter instead of null.
     */
    public SocialUserBindReqBody() {
        this.needRealLogin = "";
        this.needRealLogin = "2";
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getLoginName() {
        return this.loginName;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNeedRealLogin() {
        return this.needRealLogin;
    }

    public String getPassword() {
        return this.password;
    }

    public String getSocialCode() {
        return this.socialCode;
    }

    public String getSocialType() {
        return this.socialType;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVerifyCode() {
        return this.verifyCode;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Replaces the constructor default without any check; null or "" is accepted, and the default
     * is not restored.
     */
    public void setNeedRealLogin(String needRealLogin) {
        this.needRealLogin = needRealLogin;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSocialCode(String socialCode) {
        this.socialCode = socialCode;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
