package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * Reply body of the CheckCreditCardExist service; callers read only its header.
 */
public class CheckCreditCardExistResBody implements Serializable {
}
