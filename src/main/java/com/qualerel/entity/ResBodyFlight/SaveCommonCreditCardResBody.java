package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * Reply body of the SaveCommonCreditCard service; callers read only its header.
 */
public class SaveCommonCreditCardResBody implements Serializable {
}
