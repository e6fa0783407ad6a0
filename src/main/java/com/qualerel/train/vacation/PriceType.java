/*
 * Enumerates the price-related values the order code refers to: total price, person and count
 * totals, and coupon values.
 */
package com.qualerel.train.vacation;

enum PriceType {
    TotalPrice,
    AllPerson,
    AllCount,
    CouponValue,
    couponValueToSubmit
}
