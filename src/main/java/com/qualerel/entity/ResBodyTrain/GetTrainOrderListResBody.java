/*
 * Represents one page of a train order list query: PageInfo paging data plus TrainOrder summaries.
 * The orders list starts empty rather than null, so a fresh instance can be iterated at once,
 * though setOrders may still store null.
 */
package com.qualerel.entity.ResBodyTrain;

import com.qualerel.entity.PageInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 查询火车票订单列表的响应参数
 */

public class GetTrainOrderListResBody implements Serializable {

    private static final long serialVersionUID = -8601359333279743610L;

    /**
     * 一共页数，当前页等信息
     */
    private PageInfo pageInfo;
    /**
     * 订单列表
     */
    private ArrayList<TrainOrder> orders = new ArrayList<>();

    public ArrayList<TrainOrder> getOrders() {
        return orders;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setOrders(ArrayList<TrainOrder> orders) {
        this.orders = orders;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
