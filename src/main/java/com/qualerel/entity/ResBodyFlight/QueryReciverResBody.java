/*
 * Wraps a list of RecieverObject entries; the list is null until setReciverList runs, and the
 * class is not Serializable.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.RecieverObject;

import java.util.ArrayList;

/**
 * 获取地址列表
 */
public class QueryReciverResBody {

    private ArrayList<RecieverObject> reciverList;

    public ArrayList<RecieverObject> getReciverList() {
        return reciverList;
    }

    public void setReciverList(ArrayList<RecieverObject> reciverList) {
        this.reciverList = reciverList;
    }

}
