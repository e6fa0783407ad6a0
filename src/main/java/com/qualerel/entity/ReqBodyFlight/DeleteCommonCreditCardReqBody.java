package com.qualerel.entity.ReqBodyFlight;

/**
 * Request of DeleteCommonCreditCard as the card list screens send it: the same request as the
 * hotel package's DeleteCommonCreditCardReqBody (memberId, productId, cardTypeName).
 */
public class DeleteCommonCreditCardReqBody extends com.qualerel.entity.ReqBodyHotel.DeleteCommonCreditCardReqBody {
}
