/*
 * Wraps one list of TravelackwObject that stays null until setAckwList is called; both accessors
 * pass the same reference through unchanged.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.TravelackwObject;

import java.util.ArrayList;

public class KeywordAutoCompleteResBody {
    private ArrayList<TravelackwObject> ackwList;

    public ArrayList<TravelackwObject> getAckwList() {
        return ackwList;
    }

    public void setAckwList(ArrayList<TravelackwObject> ackwList) {
        this.ackwList = ackwList;
    }

}
