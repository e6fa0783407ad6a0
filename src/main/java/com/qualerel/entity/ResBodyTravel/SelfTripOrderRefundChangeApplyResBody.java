/*
 * Serializable type with no fields, so there is nothing to read from it.
 */
package com.qualerel.entity.ResBodyTravel;

import java.io.Serializable;

public class SelfTripOrderRefundChangeApplyResBody implements Serializable {
}
