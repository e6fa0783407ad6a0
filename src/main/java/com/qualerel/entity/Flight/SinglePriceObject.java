package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * The single-price part of a FinanceObject.
 */
public class SinglePriceObject implements Serializable {
}
