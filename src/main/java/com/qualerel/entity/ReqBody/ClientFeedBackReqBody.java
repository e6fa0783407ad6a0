/*
 * Carries one client feedback submission as seven independent text fields: contact details (email,
 * mobile number), the feedback content and its type, channel and role identifiers, and a push-info
 * value. Each field has a plain getter and setter with no validation, trimming or conversion.
 * Every field is null until its setter runs and reads back exactly what was stored.
 */
package com.qualerel.entity.ReqBody;

public class ClientFeedBackReqBody {
    private String email;
    private String feedbackChannelId;
    private String feedbackContent;
    private String feedbackRoleId;
    private String feedbackType;
    private String mobileNumber;
    /**
     * Held as an opaque string; nothing in this class reads or parses it.
     */
    private String pushInfo;

    public String getEmail() {
        return this.email;
    }

    public String getFeedbackChannelId() {
        return this.feedbackChannelId;
    }

    public String getFeedbackContent() {
        return this.feedbackContent;
    }

    public String getFeedbackRoleId() {
        return this.feedbackRoleId;
    }

    public String getFeedbackType() {
        return this.feedbackType;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public String getPushInfo() {
        return this.pushInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeedbackChannelId(String feedbackChannelId) {
        this.feedbackChannelId = feedbackChannelId;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setFeedbackRoleId(String feedbackRoleId) {
        this.feedbackRoleId = feedbackRoleId;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPushInfo(String pushInfo) {
        this.pushInfo = pushInfo;
    }
}
