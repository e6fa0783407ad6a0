package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * Reply body of DeleteCommonCreditCard; callers read only its header.
 */
public class DeleteCommonCreditCardResBody implements Serializable {
}
