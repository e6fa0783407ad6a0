/*
 * Carries a list of VacationComment entries together with a PageInfo and a totalCount, all null
 * until set.
 */
package com.qualerel.entity.resbodyvacation;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.vacation.VacationComment;

import java.io.Serializable;
import java.util.ArrayList;

public class GetVacationCommentByLineIdResBody implements Serializable {

    private PageInfo pageInfo;
    /**
     * totalCount is a String, and nothing here checks it against commentList.size() or pageInfo,
     * so the values can differ.
     */
    private String totalCount;
    private ArrayList<VacationComment> commentList;

    public ArrayList<VacationComment> getCommentList() {
        return commentList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setCommentList(ArrayList<VacationComment> commentList) {
        this.commentList = commentList;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

}
