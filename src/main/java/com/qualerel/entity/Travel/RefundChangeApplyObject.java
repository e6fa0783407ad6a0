/*
 * Serializable record of feedback type, id, operate remark, operate result, problem description
 * and create date, all strings with plain getters and setters. The fields start with capital
 * letters, and CreateDate is text, not a parsed date.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class RefundChangeApplyObject implements Serializable {
    /**
     * Because the field names are capitalised, the JavaBeans property behind getFeedbackType is
     * feedbackType, not FeedbackType. Tools that map by field name see different names from tools
     * that map by accessors.
     */
    private String FeedbackType;
    private String Id;
    private String OperateRemark;
    private String OperateResult;
    private String ProblemDescription;
    private String CreateDate;

    public String getCreateDate() {
        return CreateDate;
    }

    public String getFeedbackType() {
        return FeedbackType;
    }

    public String getId() {
        return Id;
    }

    public String getOperateRemark() {
        return OperateRemark;
    }

    public String getOperateResult() {
        return OperateResult;
    }

    public String getProblemDescription() {
        return ProblemDescription;
    }

    /**
     * Each setter assigns without "this." because its parameter name differs from the field by the
     * case of the first letter, so the field is not shadowed.
     */
    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setFeedbackType(String feedbackType) {
        FeedbackType = feedbackType;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setOperateRemark(String operateRemark) {
        OperateRemark = operateRemark;
    }

    public void setOperateResult(String operateResult) {
        OperateResult = operateResult;
    }

    public void setProblemDescription(String problemDescription) {
        ProblemDescription = problemDescription;
    }
}
