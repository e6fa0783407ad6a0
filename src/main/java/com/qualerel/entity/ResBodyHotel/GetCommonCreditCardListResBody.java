package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Flight.CreditCardTypeListObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCommonCreditCardListResBody implements Serializable {

    /**
     * Null until set. Serializing this body requires every CreditCardTypeListObject in the list to be
     * serializable.
     */
    private ArrayList<CreditCardTypeListObject> creditCardTypeList;

    public ArrayList<CreditCardTypeListObject> getCreditCardTypeList() {
        return creditCardTypeList;
    }

    public void setCreditCardTypeList(ArrayList<CreditCardTypeListObject> creditCardTypeList) {
        this.creditCardTypeList = creditCardTypeList;
    }

}
