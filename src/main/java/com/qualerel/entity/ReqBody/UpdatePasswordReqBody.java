/*
 * Holds a password change request: member id, client IP, the old password and the new one. The
 * class keeps them as separate strings and never compares them, so equal old and new values are
 * accepted here.
 */
package com.qualerel.entity.ReqBody;

public class UpdatePasswordReqBody {
    private String clientIp;
    private String memberId;
    private String newPassword;
    private String oldPassword;

    public String getClientIp() {
        return this.clientIp;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getNewPassword() {
        return this.newPassword;
    }

    public String getOldPassword() {
        return this.oldPassword;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
