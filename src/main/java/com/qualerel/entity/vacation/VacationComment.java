/*
 * Holds one route comment as seven String fields with plain accessors; it is Serializable, and
 * each field stays null until its setter runs.
 */
package com.qualerel.entity.vacation;

import java.io.Serializable;

/**
 * 旅游线路评论实体
 */
public class VacationComment implements Serializable {
    /**
     * assess is kept as text rather than a number, so ranking comments by grade means parsing it
     * first.
     */
    private String assess;//评价等级
    private String commentContent;//评价内容
    /**
     * commentDate is an unparsed string, and nothing here fixes its pattern.
     */
    private String commentDate;//评价时间
    /**
     * commentPrice is text as well; any number or currency formatting is left to whoever displays
     * it.
     */
    private String commentPrice;//消费至
    private String creator;//评论者
    private String mainTitle;//线路标题
    private String subTitle;//线路副标题

    public String getAssess() {
        return assess;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getCommentPrice() {
        return commentPrice;
    }

    public String getCreator() {
        return creator;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public void setCommentPrice(String commentPrice) {
        this.commentPrice = commentPrice;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
