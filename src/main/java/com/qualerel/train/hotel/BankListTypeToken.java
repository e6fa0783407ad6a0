package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.ResponseGetAliMobileWapBank;
import com.qualerel.entity.ResponseTObject;

/**
 * Keeps ResponseTObject<ResponseGetAliMobileWapBank> as a full generic type for JSON parsing.
 */
class BankListTypeToken extends TypeToken<ResponseTObject<ResponseGetAliMobileWapBank>> {
    final HotelDepositCardActivity activity;

    BankListTypeToken(HotelDepositCardActivity activity) {
        this.activity = activity;
    }
}
