/*
 * Gson TypeToken that captures ResponseTObject<GetTrainOrderDetailsResBody>, so a train order
 * detail response parses with its generic body type; it also keeps a reference to its
 * OrderTrainDetail.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTrain.GetTrainOrderDetailsResBody;
import com.qualerel.entity.ResponseTObject;

class TrainOrderDetailToken extends
        TypeToken<ResponseTObject<GetTrainOrderDetailsResBody>> {
    final OrderTrainDetail detail;

    TrainOrderDetailToken(OrderTrainDetail detail) {
        super();
        this.detail = detail;
    }
}
