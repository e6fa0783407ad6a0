/*
 * Holds a list of CreditCardBankObject under the name bank; it is null until setBank runs, and
 * serializing requires each element to be serializable.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.CreditCardBankObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCreditCardTypeListResBody implements Serializable {

    private ArrayList<CreditCardBankObject> bank;

    public ArrayList<CreditCardBankObject> getBank() {
        return bank;
    }

    public void setBank(ArrayList<CreditCardBankObject> bank) {
        this.bank = bank;
    }

}
