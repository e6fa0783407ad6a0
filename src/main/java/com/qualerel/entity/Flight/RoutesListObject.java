package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * One leg of an order in the order list (NewOrderListObject.routesList).
 */
public class RoutesListObject implements Serializable {
}
