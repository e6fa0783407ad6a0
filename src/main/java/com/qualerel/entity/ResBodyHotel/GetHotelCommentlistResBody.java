/*
 * Holds a page of hotel comments: a summary typed as SceneryCommentInfoObject, a list of
 * HotelCommentObject and a PageInfo. All three start null, and the class is not Serializable.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.HotelCommentObject;
import com.qualerel.entity.PageInfo;
import com.qualerel.entity.Scenery.SceneryCommentInfoObject;

import java.util.ArrayList;

public class GetHotelCommentlistResBody {

    private SceneryCommentInfoObject commentInfo;

    /**
     * Returned and stored by reference, so edits through either side show in both; null until
     * setCommentList runs.
     */
    private ArrayList<HotelCommentObject> commentList;

    private PageInfo pageInfo;

    public SceneryCommentInfoObject getCommentInfo() {
        return commentInfo;
    }

    public ArrayList<HotelCommentObject> getCommentList() {
        return commentList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setCommentInfo(SceneryCommentInfoObject commentInfo) {
        this.commentInfo = commentInfo;
    }

    public void setCommentList(ArrayList<HotelCommentObject> commentList) {
        this.commentList = commentList;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

}
