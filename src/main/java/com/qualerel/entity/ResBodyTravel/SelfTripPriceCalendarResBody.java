/*
 * Carries one list of StRiliObject that stays null until setStRili is called; the getter returns
 * the same list reference the setter stored.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.StRiliObject;

import java.util.ArrayList;

public class SelfTripPriceCalendarResBody {
    private ArrayList<StRiliObject> stRili;

    public ArrayList<StRiliObject> getStRili() {
        return stRili;
    }

    public void setStRili(ArrayList<StRiliObject> stRili) {
        this.stRili = stRili;
    }

}
