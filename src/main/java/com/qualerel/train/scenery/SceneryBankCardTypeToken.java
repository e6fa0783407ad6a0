/*
 * Subclasses Gson's TypeToken so the full generic type
 * ResponseTObject<ResponseGetAliMobileWapBank> is kept at runtime for parsing a response.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.ResponseGetAliMobileWapBank;
import com.qualerel.entity.ResponseTObject;

class SceneryBankCardTypeToken extends TypeToken<ResponseTObject<ResponseGetAliMobileWapBank>> {
    final SceneryCreditDepositCardActivity activity;

    SceneryBankCardTypeToken(SceneryCreditDepositCardActivity activity) {
        this.activity = activity;
    }
}
