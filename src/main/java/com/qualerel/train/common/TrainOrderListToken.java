/*
 * Gson TypeToken that captures ResponseTObject<GetTrainOrderListResBody>, so the train order list
 * response parses with its generic body; it also keeps its OrderTrainList.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTrain.GetTrainOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class TrainOrderListToken extends TypeToken<ResponseTObject<GetTrainOrderListResBody>> {
    final OrderTrainList list;

    TrainOrderListToken(OrderTrainList orderTrainList) {
        super();
        this.list = orderTrainList;
    }
}
