package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTrain.GetTrainOrderDetailsResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Same captured type as TrainOrderDetailToken, kept as a separate class for a second request site.
 */
class TrainOrderDetailTokenCopy extends
        TypeToken<ResponseTObject<GetTrainOrderDetailsResBody>> {
    final OrderTrainDetail detail;

    TrainOrderDetailTokenCopy(OrderTrainDetail detail) {
        super();
        this.detail = detail;
    }
}
