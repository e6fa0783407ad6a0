package com.qualerel.entity.ResBody;

/**
 * Reply body of CheckMobileRegister; callers read only its header.
 */
public class CheckMobileRegisterResBody {
}
