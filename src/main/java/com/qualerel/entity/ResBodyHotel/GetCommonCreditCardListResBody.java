package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.common.CreditCardObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCommonCreditCardListResBody implements Serializable {

    /**
     * Null until set. Serializing this body requires every CreditCardObject in the list to be
     * serializable.
     */
    private ArrayList<CreditCardObject> creditCardTypeList;

    public ArrayList<CreditCardObject> getCreditCardTypeList() {
        return creditCardTypeList;
    }

    public void setCreditCardTypeList(ArrayList<CreditCardObject> creditCardTypeList) {
        this.creditCardTypeList = creditCardTypeList;
    }

}
