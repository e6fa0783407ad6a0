package com.qualerel.entity.Flight;

/**
 * A bank of the credit-card list, the same record as the common BankObject.
 */
public class BankObject extends com.qualerel.entity.common.BankObject {
}
