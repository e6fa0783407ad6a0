/*
 * Serializable, but declares no fields, so it carries no body data.
 */
package com.qualerel.entity.ResBodyTravel;

import java.io.Serializable;

public class NoMemberSelfTripCreditCardPayResBody implements Serializable {
}
