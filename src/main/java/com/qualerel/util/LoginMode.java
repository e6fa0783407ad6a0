/*
 * Three login modes, declared as plain constants with no fields.
 */
package com.qualerel.util;

public enum LoginMode
{
    ERealLogin,
    ELoginForNoMemberOrder,
    ELoginForMyTc;
}
