package com.qualerel.util;

/**
 * The member's login state as AppConfig.getLoginState works it out.
 */
public enum LoginState
{
    ENoLogin,
    EFakeLogin,
    ELogin;
}
