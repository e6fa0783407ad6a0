/*
 * Pairs a list of VacationOrderObject entries with a PageInfo. Both stay null until their setters
 * run, and getOrderList returns the stored list itself, so callers should null-check before
 * iterating.
 */
package com.qualerel.entity.resbodyvacation;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.vacation.VacationOrderObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GetVacationOrderListResBody implements Serializable {

    private ArrayList<VacationOrderObject> orderList;
    private PageInfo pageInfo;

    public ArrayList<VacationOrderObject> getOrderList() {
        return orderList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setOrderList(ArrayList<VacationOrderObject> orderList) {
        this.orderList = orderList;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

}
