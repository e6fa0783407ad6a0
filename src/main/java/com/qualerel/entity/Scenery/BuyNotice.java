/*
 * Holds a type code, its display name and a list of NoticeInfo entries; it is Serializable, so the
 * NoticeInfo elements must be serializable too for the list to serialize.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购买须知
 * 
 */
public class BuyNotice implements Serializable {
    /**
     * Null until setNoticeInfoList is called; the getter returns the stored list itself.
     */
    private ArrayList<NoticeInfo> noticeInfoList;
    private String type;
    private String typeName;

    public ArrayList<NoticeInfo> getNoticeInfoList() {
        return noticeInfoList;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setNoticeInfoList(ArrayList<NoticeInfo> noticeInfoList) {
        this.noticeInfoList = noticeInfoList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
