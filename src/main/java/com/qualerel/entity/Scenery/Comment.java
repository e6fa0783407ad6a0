/*
 * Holds one review's fields as Strings: the time it was added, the content, a grade and further
 * text fields, each read and written through a matching getter and setter. The class does not
 * implement Serializable and adds no behaviour, so any parsing of the time or grade values happens
 * in callers.
 */
package com.qualerel.entity.Scenery;

/**
 * 景区点评对象 MobileScenery.Page 包含的元素
 * 
 * 
 */
public class Comment {
    /**
     * addtime is kept as text with no format enforced, so sorting by it compares strings, not
     * times, unless the caller parses it.
     */
    private String addtime;
    private String appraisal;
    private String content;
    private String dpJiangJin;
    private String dpUser;// 发表点评的用户的用户Id
    private String ganWu;
    /**
     * grade is a string as well; a numeric comparison needs parsing and a plan for null.
     */
    private String grade;
    private String service;
    private String shiGouYu;
    private String traffic;

    public String getAddtime() {
        return addtime;
    }

    public String getAppraisal() {
        return appraisal;
    }

    public String getContent() {
        return content;
    }

    public String getDpJiangJin() {
        return dpJiangJin;
    }

    public String getDpUser() {
        return dpUser;
    }

    public String getGanWu() {
        return ganWu;
    }

    public String getGrade() {
        return grade;
    }

    public String getService() {
        return service;
    }

    public String getShiGouYu() {
        return shiGouYu;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAppraisal(String appraisal) {
        this.appraisal = appraisal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDpJiangJin(String dpJiangJin) {
        this.dpJiangJin = dpJiangJin;
    }

    public void setDpUser(String dpUser) {
        this.dpUser = dpUser;
    }

    public void setGanWu(String ganWu) {
        this.ganWu = ganWu;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setShiGouYu(String shiGouYu) {
        this.shiGouYu = shiGouYu;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

}
